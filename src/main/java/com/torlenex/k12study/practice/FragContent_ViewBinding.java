/*
 * Binds FragContent's views from the inflated layout and wires its click handlers, then undoes
 * both in unbind. The constructor looks each view up by resource id under source and writes it
 * into the fragment's fields, casting where the field needs a narrower type. Six clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners later. Clicks
 * are routed through debounced listeners to the fragment's gotoPhotoWall, onViewClicked, comit and
 * cancle methods. unbind may run once per binding; a second call throws.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.widget.MCheckableImageView;

public class FragContent_ViewBinding implements Unbinder {
    private FragContent target;
    private View ivPhotoView;
    private View tvTab2View;
    private View tvTab3View;
    private View tvComitView;
    private View tvCancleView;
    private View tvTab1View;

    /**
     * source is the root of the fragment's layout. Each required lookup throws with the quoted
     * description if the id is absent under source, and castView or findRequiredViewAsType throws
     * if the view is not of the requested class, so a layout change surfaces here rather than
     * later as a null field.
     */
    public FragContent_ViewBinding(final FragContent target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view, so each one can be cast into a field
        // and also kept below for unbind.
        View view;
        target.ivPhoto = Utils.castView(view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'gotoPhotoWall'"), R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still being handled, so rapid taps call gotoPhotoWall once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                    target.gotoPhotoWall();
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", FlexibleRichTextView.class);
        target.flexibleRichImg = Utils.findRequiredViewAsType(source, R.id.flexibleRichImg, "field 'flexibleRichImg'", ImageView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", FlexibleRichTextView.class);
        target.tvAnswer2 = Utils.findRequiredViewAsType(source, R.id.tvAnswer2, "field 'tvAnswer2'", FlexibleRichTextView.class);
        target.tvAnswer3 = Utils.findRequiredViewAsType(source, R.id.tvAnswer3, "field 'tvAnswer3'", FlexibleRichTextView.class);
        // tvAnswer4 is looked up by R.id.tvOption and tvOptions by R.id.tvTextCenter, so these
        // field names do not match their ids; check the id, not the field name, when editing the
        // layout.
        target.tvAnswer4 = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvAnswer4'", FlexibleRichTextView.class);
        target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tvTextCenter, "field 'tvOptions'", FlexibleRichTextView.class);
        target.tvAnswerAna = Utils.findRequiredViewAsType(source, R.id.tvAnswerAna, "field 'tvAnswerAna'", FlexibleRichTextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btnAnswer, "field 'btnAnswer'", Button.class);
        // The two checkable images are found by the ids iv1 and iv2, not by ids matching their
        // field names.
        target.cbImgUseful = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'cbImgUseful'", MCheckableImageView.class);
        target.lineUseful = Utils.findRequiredView(source, R.id.line_useful, "field 'lineUseful'");
        target.cbImgUseless = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'cbImgUseless'", MCheckableImageView.class);
        target.llAnswerAna = Utils.findRequiredView(source, R.id.llAnswerAna, "field 'llAnswerAna'");
        target.lineUseless = Utils.findRequiredView(source, R.id.line_useless, "field 'lineUseless'");
        target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
        target.rvMore = Utils.findRequiredViewAsType(source, R.id.rvMore, "field 'rvMore'", RecyclerView.class);
        target.tvCase = Utils.findRequiredViewAsType(source, R.id.tvCase, "field 'tvCase'", TextView.class);
        target.tvCaseCount = Utils.findRequiredViewAsType(source, R.id.tvCaseCount, "field 'tvCaseCount'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", Button.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.item2 = Utils.findRequiredView(source, R.id.v_item2, "field 'item2'");
        target.item3 = Utils.findRequiredView(source, R.id.v_item3, "field 'item3'");
        target.llAnswer4 = Utils.findRequiredView(source, R.id.llAnswer4, "field 'llAnswer4'");
        target.lltem4 = Utils.findRequiredView(source, R.id.lltem4, "field 'lltem4'");
        target.llOption = Utils.findRequiredView(source, R.id.llOption, "field 'llOption'");
        target.tvTab2 = Utils.castView(view = Utils.findRequiredView(source, R.id.tvTab2, "field 'tvTab2' and method 'onViewClicked'"), R.id.tvTab2, "field 'tvTab2'", TextView.class);
        tvTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All three tabs share onViewClicked and pass the clicked view, so the fragment
                // has to tell the tabs apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvTab3 = Utils.castView(view = Utils.findRequiredView(source, R.id.tvTab3, "field 'tvTab3' and method 'onViewClicked'"), R.id.tvTab3, "field 'tvTab3'", TextView.class);
        tvTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvComit, tvCancle and tvTab1 are not stored on the fragment; only their listeners are
        // set, and the view reference is kept here solely so unbind can remove them.
        view = Utils.findRequiredView(source, R.id.tvComit, "method 'comit'");
        tvComitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.comit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancle, "method 'cancle'");
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.cancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTab1, "method 'onViewClicked'");
        tvTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Collects six views into one array on the fragment. llAnswer4 and lltem4 are the same
        // views already bound to their own fields, so those two are reachable both ways.
        // arrayFilteringNull leaves null entries out of the array.
        target.comitShowViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.llAnswer2, "field 'comitShowViews'"), Utils.findRequiredView(source, R.id.llAnswer3, "field 'comitShowViews'"), Utils.findRequiredView(source, R.id.llTextCenter, "field 'comitShowViews'"), Utils.findRequiredView(source, R.id.llComment, "field 'comitShowViews'"), Utils.findRequiredView(source, R.id.llAnswer4, "field 'comitShowViews'"), Utils.findRequiredView(source, R.id.lltem4, "field 'comitShowViews'"));
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the fragment while this binding already counts as cleared.
        FragContent target = this.target;
        // A null target means unbind already ran; calling it twice is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivPhoto = null;
        target.tvEmpty = null;
        target.tvQuestion = null;
        target.flexibleRichImg = null;
        target.tvAnswer = null;
        target.tvAnswer2 = null;
        target.tvAnswer3 = null;
        target.tvAnswer4 = null;
        target.tvOptions = null;
        target.tvAnswerAna = null;
        target.etPwd = null;
        target.btnAnswer = null;
        target.cbImgUseful = null;
        target.lineUseful = null;
        target.cbImgUseless = null;
        target.llAnswerAna = null;
        target.lineUseless = null;
        target.rvPoint = null;
        target.rvMore = null;
        target.tvCase = null;
        target.tvCaseCount = null;
        target.layout = null;
        target.btnPlay = null;
        target.mScrollView = null;
        target.item2 = null;
        target.item3 = null;
        target.llAnswer4 = null;
        target.lltem4 = null;
        target.llOption = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.comitShowViews = null;

        // The listeners are anonymous classes that hold the fragment, so clearing them and
        // dropping the views stops the binding from keeping the fragment reachable through the
        // layout.
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        tvTab2View.setOnClickListener(null);
        tvTab2View = null;
        tvTab3View.setOnClickListener(null);
        tvTab3View = null;
        tvComitView.setOnClickListener(null);
        tvComitView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
        tvTab1View.setOnClickListener(null);
        tvTab1View = null;
    }
}
