/*
 * Connects FragMineTeacher's inflated layout to the fragment. The constructor walks a fixed
 * sequence of ids under source, and for each one it stores the found view in a fragment field,
 * gives it a listener that forwards taps to target.onViewClicked, or does both. The views that
 * have listeners are also kept in this object's own fields, and that is all the state unbind
 * needs: it nulls the fragment's fields, then detaches and forgets each listener. The constructor
 * needs a fully inflated layout, and unbind may run only once after it.
 */
package com.torlenex.k12study.mine.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.RoundImageView;

/**
 * Binds the fourteen views of FragMineTeacher and routes its 36 clickable views to onViewClicked.
 * The click ids are the numeric ones of the @OnClick list, each named in values/public.xml; a field
 * viewNNNN keeps the view whose id has the value NNNN, so that unbind can remove its listener.
 */
public class FragMineTeacher_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled by unbind, which uses the
     * null to detect a second call.
     */
    private FragMineTeacher target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind can detach it
     * later. Views bound only as typed fields, such as tvFans, get no listener and so need no
     * entry here.
     */
    private View view2131297689;
    private View view2131297584;
    private View view2131297532;
    private View view2131296956;
    private View view2131296894;
    private View view2131296896;
    private View view2131296922;
    private View view2131296950;
    private View view2131297533;
    private View view2131296818;
    private View view2131296367;
    private View view2131296824;
    private View view2131296810;
    private View view2131296804;
    private View view2131297610;
    private View view2131296803;
    private View view2131297589;
    private View view2131297538;
    private View view2131297660;
    private View view2131297544;
    private View view2131296676;
    private View view2131296677;
    private View view2131296678;
    private View view2131296674;
    private View view2131296888;
    private View view2131296917;
    private View view2131296873;
    private View view2131296931;
    private View view2131296912;
    private View view2131296898;
    private View view2131296930;
    private View view2131296926;
    private View view2131297596;
    private View view2131297582;
    private View view2131296872;
    private View view2131296874;

    /**
     * source must be the inflated root that contains every id used below. Each lookup is required,
     * so a missing id, or a view of the wrong class, makes this constructor throw. Fields assigned
     * before the failing lookup stay set, and nothing after it is bound.
     */
    public FragMineTeacher_ViewBinding(final FragMineTeacher target, View source) {
        this.target = target;

        // One local is reused for every lookup. Its value is copied into the matching view field
        // before the next lookup overwrites it.
        View view;
        // The description string is used only to build the exception message when the id is
        // absent. This view serves only as a click source, so no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_wenda, "method 'onViewClicked'");
        view2131297689 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has run the reset posted by the previous accepted click. A quick double tap
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method with the tapped view,
                // so onViewClicked can tell the sources apart only by that view's id.
                target.onViewClicked(p0);
            }
        });
        // Here one view is both a field and a click source. It is looked up once, cast for the
        // field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        // castView throws if the view found under tv_follow is not a TextView, and names the field
        // in the message.
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        view2131297584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_2, and tv_3 further down, get no fragment field, so the fragment can reach them only
        // through the view handed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        view2131297532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout_* rows from here to layout_wallet are click targets only; like tv_2, they are
        // held only by this class.
        view = Utils.findRequiredView(source, R.id.layout_zujuan, "method 'onViewClicked'");
        view2131296956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onViewClicked'");
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
        view2131296896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_practice_record, "method 'onViewClicked'");
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onViewClicked'");
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        view2131297533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_question is click-only, unlike the neighbouring icons back, ivSetting and ivMsg,
        // which also become fields.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        view2131296818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From back down to tvBindInviteCode, every block both fills a fragment field and
        // registers a listener. The fragment can update these views, and they also react to taps.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_msg here and layout_msg further down are separate ids, yet taps on either end in the
        // same onViewClicked call.
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivHead must be the library's RoundImageView, not just any ImageView, or castView throws.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        view2131296804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvName, and the grade and address views after it, are fields the fragment can write to
        // and are clickable as well. onViewClicked can tell a tap on one of them from a tap on a
        // neighbour only by id.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view2131297610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grade, "field 'ivGrade' and method 'onViewClicked'");
        target.ivGrade = Utils.castView(view, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
        target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        view2131297589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_address is bound as a field, while layout_address near the end is a separate
        // click-only id.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131297538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_qr, "field 'tvShareQr' and method 'onViewClicked'");
        target.tvShareQr = Utils.castView(view, R.id.tv_share_qr, "field 'tvShareQr'", TextView.class);
        view2131297660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_invite_code, "field 'tvBindInviteCode' and method 'onViewClicked'");
        target.tvBindInviteCode = Utils.castView(view, R.id.tv_bind_invite_code, "field 'tvBindInviteCode'", TextView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four group_* views are click-only. group_follow and group_fans are distinct ids
        // alongside tv_follow, layout_follow, layout_fans and tv_fans, which has no listener.
        view = Utils.findRequiredView(source, R.id.group_follow, "method 'onViewClicked'");
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_info, "method 'onViewClicked'");
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_share, "method 'onViewClicked'");
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_fans, "method 'onViewClicked'");
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout_* entries from layout_expand to layout_profile are click-only rows again.
        view = Utils.findRequiredView(source, R.id.layout_expand, "method 'onViewClicked'");
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_orders, "method 'onViewClicked'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_activity_center, "method 'onViewClicked'");
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_rebate, "method 'onViewClicked'");
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_msg, "method 'onViewClicked'");
        view2131296912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_follow, "method 'onViewClicked'");
        view2131296898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_qualification, "method 'onViewClicked'");
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_profile, "method 'onViewClicked'");
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_jilu and tv_fenxi are click-only text views held only by this class.
        view = Utils.findRequiredView(source, R.id.tv_jilu, "method 'onViewClicked'");
        view2131297596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fenxi, "method 'onViewClicked'");
        view2131297582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are the last two click targets; after them come the views that get fields but no
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_account_safe, "method 'onViewClicked'");
        view2131296872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view2131296874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvFans, statusBar and smartRefresh are typed lookups with no listener, so they have no
        // view field here and unbind only nulls them. findRequiredViewAsType throws on a missing
        // id or a wrong class, just as the two-step lookup does.
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        // statusBar is kept as a plain View, so any View subclass under that id passes the cast.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", View.class);
        // The layout must declare this id as SmartRefreshLayout or a subclass of it, or the cast
        // fails.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    /**
     * After this returns, every view field it bound in the fragment is null, so fragment code that
     * runs later must not touch them.
     */
    @Override
    public void unbind() {
        FragMineTeacher target = this.target;
        // A second call finds target already null and throws instead of detaching the listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the guard above trips on any later call even
        // if a step below throws.
        this.target = null;

        // These lines drop the fragment's references to its views. The listener objects still hold
        // the fragment until the steps below detach them.
        target.tvFollow = null;
        target.back = null;
        target.ivSetting = null;
        target.ivMsg = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivGrade = null;
        target.tvGrade = null;
        target.tvAddress = null;
        target.tvShareQr = null;
        target.tvBindInviteCode = null;
        target.tvFans = null;
        target.statusBar = null;
        target.smartRefresh = null;

        // Each listened view has its listener set to null, which ends the anonymous listener's
        // hold on the fragment; then the reference kept here is released.
        view2131297689.setOnClickListener(null);
        view2131297689 = null;
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
        view2131297532.setOnClickListener(null);
        view2131297532 = null;
        view2131296956.setOnClickListener(null);
        view2131296956 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131297533.setOnClickListener(null);
        view2131297533 = null;
        view2131296818.setOnClickListener(null);
        view2131296818 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
        view2131297610.setOnClickListener(null);
        view2131297610 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;
        view2131297660.setOnClickListener(null);
        view2131297660 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131296912.setOnClickListener(null);
        view2131296912 = null;
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131297596.setOnClickListener(null);
        view2131297596 = null;
        view2131297582.setOnClickListener(null);
        view2131297582 = null;
        view2131296872.setOnClickListener(null);
        view2131296872 = null;
        view2131296874.setOnClickListener(null);
        view2131296874 = null;
    }
}
