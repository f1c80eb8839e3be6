/*
 * Binds the views of ActLessonDetailA's layout into the activity's fields and routes the clicks of
 * twelve views to its onViewClicked. The constructor looks up each view under the source view,
 * failing at once if a required one is missing or of the wrong type. It keeps every clickable view
 * in a field of its own. unbind reverses this: it clears the activity's fields and then the click
 * listeners, and can run only once per binding.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActLessonDetailA_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here marks the binding as already
     * released.
     */
    private ActLessonDetailA target;

    /**
     * Each clickable view is held here, apart from the activity's own fields, so that unbind can
     * remove its listener. layoutCol and layoutCol2 exist only here because the activity has no
     * field for them.
     */
    private View backClick;
    private View btnCartClick;
    private View btnBuyClick;
    private View layoutServiceClick;
    private View layoutQues2Click;
    private View dayiClick;
    private View ivPlayClick;
    private View ivShareClick;
    private View layoutColClick;
    private View layoutCol2Click;
    private View layoutService2Click;
    private View layoutAnswerClick;

    /**
     * Used for an activity: the window's decor view is the root the lookups start from, so the
     * layout must already be set when this runs or the required lookups throw.
     */
    public ActLessonDetailA_ViewBinding(ActLessonDetailA target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required. findRequiredView throws IllegalStateException when the id is
     * absent under source, and castView or findRequiredViewAsType throws when the view is not of
     * the field's type; the quoted text names the field and method in that message.
     */
    public ActLessonDetailA_ViewBinding(final ActLessonDetailA target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and a click source, so it is found once, cast into mBack
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backClick = view;
        // DebouncingOnClickListener ignores further clicks until its reset has run on the main
        // thread, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        // mBtnLesson gets a field but no listener from this binding.
        target.mBtnLesson = Utils.findRequiredViewAsType(source, R.id.btnLesson, "field 'mBtnLesson'", Button.class);
        view = Utils.findRequiredView(source, R.id.btnCart, "field 'mBtnCart' and method 'onViewClicked'");
        target.mBtnCart = Utils.castView(view, R.id.btnCart, "field 'mBtnCart'", Button.class);
        btnCartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBuy, "field 'mBtnBuy' and method 'onViewClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btnBuy, "field 'mBtnBuy'", Button.class);
        btnBuyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title and intro are plain text fields with no listener.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'mTvIntro'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", ImageView.class);
        ivShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutService, "field 'mLayoutService' and method 'onViewClicked'");
        target.mLayoutService = Utils.castView(view, R.id.layoutService, "field 'mLayoutService'", LinearLayout.class);
        layoutServiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAnswer, "field 'mLayoutAnswer' and method 'onViewClicked'");
        target.mLayoutAnswer = Utils.castView(view, R.id.layoutAnswer, "field 'mLayoutAnswer'", LinearLayout.class);
        layoutAnswerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only and take no clicks here.
        target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tvOrignPrice, "field 'tvOrignPrice'", TextView.class);
        target.layoutQues = Utils.findRequiredViewAsType(source, R.id.layout_ques, "field 'layoutQues'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvBuyed = Utils.findRequiredViewAsType(source, R.id.tvBuyed, "field 'tvBuyed'", TextView.class);
        // The indicator and pager are only located here; nothing in this binding connects them.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.layoutService2, "field 'layoutService2' and method 'onViewClicked'");
        target.layoutService2 = Utils.castView(view, R.id.layoutService2, "field 'layoutService2'", LinearLayout.class);
        layoutService2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layout_ques2 is clickable, while layout_ques above is bound as a field only.
        view = Utils.findRequiredView(source, R.id.layout_ques2, "field 'layoutQues2' and method 'onViewClicked'");
        target.layoutQues2 = Utils.castView(view, R.id.layout_ques2, "field 'layoutQues2'", LinearLayout.class);
        layoutQues2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", RelativeLayout.class);
        // dayi is a TextView that takes clicks just like the buttons.
        view = Utils.findRequiredView(source, R.id.dayi, "field 'dayi' and method 'onViewClicked'");
        target.dayi = Utils.castView(view, R.id.dayi, "field 'dayi'", TextView.class);
        dayiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast checks that iv_cover really is the library's RoundImageView.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        ivPlayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect2 = Utils.findRequiredViewAsType(source, R.id.tv_collect2, "field 'tvCollect2'", TextView.class);
        target.ivCollect2 = Utils.findRequiredViewAsType(source, R.id.iv_collect2, "field 'ivCollect2'", ImageView.class);
        // layoutCol has a listener but no field in the activity, so the description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.layoutCol, "method 'onViewClicked'");
        layoutColClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Handled like layoutCol: listener only, kept in layoutCol2Click so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.layoutCol2, "method 'onViewClicked'");
        layoutCol2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActLessonDetailA target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the activity before clearing anything, so it no longer holds the
        // activity even if a later step throws.
        this.target = null;

        // Every field the constructor set is nulled, including the view-only ones, so the activity
        // no longer holds any of the bound views.
        target.mBack = null;
        target.mBtnLesson = null;
        target.mBtnCart = null;
        target.mBtnBuy = null;
        target.mTvTitle = null;
        target.mTvIntro = null;
        target.mIvShare = null;
        target.mLayoutService = null;
        target.mLayoutAnswer = null;
        target.tvOrignPrice = null;
        target.layoutQues = null;
        target.tvPrice = null;
        target.tvBuyed = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.layoutService2 = null;
        target.layoutQues2 = null;
        target.layoutBuy = null;
        target.dayi = null;
        target.ivCover = null;
        target.ivPlay = null;
        target.tvCollect = null;
        target.ivCollect = null;
        target.tvCollect2 = null;
        target.ivCollect2 = null;

        // Each listener is removed from its view before the reference is dropped, so a click after
        // unbind reaches no onViewClicked.
        backClick.setOnClickListener(null);
        backClick = null;
        btnCartClick.setOnClickListener(null);
        btnCartClick = null;
        btnBuyClick.setOnClickListener(null);
        btnBuyClick = null;
        layoutServiceClick.setOnClickListener(null);
        layoutServiceClick = null;
        layoutQues2Click.setOnClickListener(null);
        layoutQues2Click = null;
        dayiClick.setOnClickListener(null);
        dayiClick = null;
        ivPlayClick.setOnClickListener(null);
        ivPlayClick = null;
        ivShareClick.setOnClickListener(null);
        ivShareClick = null;
        layoutColClick.setOnClickListener(null);
        layoutColClick = null;
        layoutCol2Click.setOnClickListener(null);
        layoutCol2Click = null;
        layoutService2Click.setOnClickListener(null);
        layoutService2Click = null;
        layoutAnswerClick.setOnClickListener(null);
        layoutAnswerClick = null;
    }
}
