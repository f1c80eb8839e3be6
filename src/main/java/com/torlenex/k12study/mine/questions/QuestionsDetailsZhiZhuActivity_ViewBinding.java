/*
 * Looks up the question-detail screen's views under a root view, stores them in the activity's
 * fields, and sends taps on five of them to the activity's single onViewClicked handler. The
 * one-argument constructor uses the window's decor view as that root, so the activity's layout has
 * to be in place before binding. unbind undoes the work: it nulls each activity field it set and
 * removes the five listeners. It may be called only once per binding.
 */
package com.torlenex.k12study.mine.questions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.HorizontalListView;
import com.torlenex.k12study.widget.MyListView;

public class QuestionsDetailsZhiZhuActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity. unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private QuestionsDetailsZhiZhuActivity target;

    /**
     * These five fields keep the clickable views so that unbind can remove the listeners attached
     * here, even after the activity's own fields have been nulled.
     */
    private View tImageClick;
    private View zhuiWenClick;
    private View submitQuClick;
    private View addImgClick;
    private View pinglunTeacherClick;

    public QuestionsDetailsZhiZhuActivity_ViewBinding(QuestionsDetailsZhiZhuActivity target) {
        // Passes the decor view as the search root, so an id anywhere in the window's view tree
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionsDetailsZhiZhuActivity_ViewBinding(final QuestionsDetailsZhiZhuActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the named class.
        // The quoted text names the field in that error message.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.tType = Utils.findRequiredViewAsType(source, R.id.t_type, "field 'tType'", TextView.class);
        target.tTitle = Utils.findRequiredViewAsType(source, R.id.t_title, "field 'tTitle'", TextView.class);
        target.tSource = Utils.findRequiredViewAsType(source, R.id.t_source, "field 'tSource'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        // Clickable views are fetched once as a plain View and then cast for the field. The same
        // instance is therefore stored in the activity and given the listener.
        View view = Utils.findRequiredView(source, R.id.t_image, "field 'tImage' and method 'onViewClicked'");
        target.tImage = Utils.castView(view, R.id.t_image, "field 'tImage'", ImageView.class);
        tImageClick = view;
        // The debouncing listener folds rapid repeat taps into one. All five bound views call the
        // same onViewClicked, which has to tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.zhui_wen, "field 'zhuiWen' and method 'onViewClicked'");
        target.zhuiWen = Utils.castView(view, R.id.zhui_wen, "field 'zhuiWen'", TextView.class);
        zhuiWenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_qu, "field 'submitQu' and method 'onViewClicked'");
        target.submitQu = Utils.castView(view, R.id.submit_qu, "field 'submitQu'", TextView.class);
        submitQuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.horizListView = Utils.findRequiredViewAsType(source, R.id.horiz_list_view, "field 'horizListView'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
        target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", RelativeLayout.class);
        addImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageNumber = Utils.findRequiredViewAsType(source, R.id.image_number, "field 'imageNumber'", TextView.class);
        // Bound as a plain View with no class check, unlike the lookups around it.
        target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
        view = Utils.findRequiredView(source, R.id.pinglun_teacher, "field 'pinglunTeacher' and method 'onViewClicked'");
        target.pinglunTeacher = Utils.castView(view, R.id.pinglun_teacher, "field 'pinglunTeacher'", TextView.class);
        pinglunTeacherClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
        target.evaluateLl = Utils.findRequiredViewAsType(source, R.id.evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
        target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
        target.pTime = Utils.findRequiredViewAsType(source, R.id.p_time, "field 'pTime'", TextView.class);
        target.pContent = Utils.findRequiredViewAsType(source, R.id.p_content, "field 'pContent'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionsDetailsZhiZhuActivity target = this.target;
        // A second unbind fails fast here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view bound above, so those views are no longer
        // held through the activity.
        target.status = null;
        target.orderNumber = null;
        target.orderTime = null;
        target.tType = null;
        target.tTitle = null;
        target.tSource = null;
        target.describe = null;
        target.tImage = null;
        target.listView = null;
        target.zhuiWen = null;
        target.inputText = null;
        target.number = null;
        target.submitQu = null;
        target.horizListView = null;
        target.addImg = null;
        target.imageNumber = null;
        target.llImg = null;
        target.pinglunTeacher = null;
        target.commentLl = null;
        target.evaluateLl = null;
        target.degree = null;
        target.pTime = null;
        target.pContent = null;

        // Listeners are removed through the stored click views rather than through the activity's
        // fields, which were just set to null.
        tImageClick.setOnClickListener(null);
        tImageClick = null;
        zhuiWenClick.setOnClickListener(null);
        zhuiWenClick = null;
        submitQuClick.setOnClickListener(null);
        submitQuClick = null;
        addImgClick.setOnClickListener(null);
        addImgClick = null;
        pinglunTeacherClick.setOnClickListener(null);
        pinglunTeacherClick = null;
    }
}
