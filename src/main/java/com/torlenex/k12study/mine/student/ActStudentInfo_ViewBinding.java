/*
 * Looks up each view of the student profile screen once from a root view and stores it in the
 * screen's fields. Five of those views get debounced click listeners that call back into the
 * screen, and unbind reverses all of it. The constructor must run after the layout is set, because
 * every lookup is required and a missing or mistyped view throws at once. The screen's fields then
 * stay valid until unbind, which may run only once.
 */
package com.torlenex.k12study.mine.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MRecyclerView;
import com.dordafen.lib.widget.RoundImageView;

/**
 * Binds the views of ActStudentInfo; "more" goes to goHistory and back, iv_edit, fens_ll and group_fans to
 * onViewClicked. unbind() clears them again.
 */
public class ActStudentInfo_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind, which is how a second unbind is detected.
     */
    private ActStudentInfo target;

    /**
     * Kept apart from the screen's fields so unbind can still detach the listeners after it has
     * nulled those fields.
     */
    private View viewBack;
    private View viewIvEdit;
    private View viewGroupFans;
    private View viewMore;
    private View viewFensLl;

    /**
     * Uses the window's decor view as root, so it only finds the views once the activity's content
     * view is set.
     */
    public ActStudentInfo_ViewBinding(ActStudentInfo target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActStudentInfo_ViewBinding(final ActStudentInfo target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description when the id is
        // absent, and castView throws when the view is not an ImageView. Layout changes therefore
        // surface here rather than as null fields later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // ButterKnife's debouncing listener drops a click that arrives while another debounced
        // click is still pending, so a fast double tap does not call onViewClicked twice. The
        // clicked view is passed on so onViewClicked can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", View.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        viewIvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", View.class);
        // line_1 has an underscore but line2 and line3 do not; each id must match the layout
        // exactly or the lookup throws.
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
        target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", View.class);
        target.groupFollow = Utils.findRequiredViewAsType(source, R.id.group_follow, "field 'groupFollow'", Group.class);
        view = Utils.findRequiredView(source, R.id.group_fans, "field 'groupFans' and method 'onViewClicked'");
        // The Group is cast from the view that was looked up, and the listener goes on that same
        // Group view.
        target.groupFans = Utils.castView(view, R.id.group_fans, "field 'groupFans'", Group.class);
        viewGroupFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'goHistory'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", RelativeLayout.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other four listeners, this one calls goHistory without passing the
                // view.
                target.goHistory();
            }
        });
        target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fens_ll, "field 'fensLl' and method 'onViewClicked'");
        target.fensLl = Utils.castView(view, R.id.fens_ll, "field 'fensLl'", LinearLayout.class);
        viewFensLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before anything else, so a repeated
        // call throws instead of touching the views twice.
        ActStudentInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the screen's fields no longer refer to views, and any use of them after
        // unbind would hit null.
        target.back = null;
        target.statusBar = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivHead = null;
        target.ivEdit = null;
        target.tvTimes = null;
        target.tvDays = null;
        target.tvFollow = null;
        target.tvFans = null;
        target.tvHistory = null;
        target.rv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.groupFollow = null;
        target.groupFans = null;
        target.more = null;
        target.tvCommend = null;
        target.fensLl = null;

        // Each listener is removed before its reference is dropped, so a late click on a view
        // still on screen no longer reaches the screen.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIvEdit.setOnClickListener(null);
        viewIvEdit = null;
        viewGroupFans.setOnClickListener(null);
        viewGroupFans = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewFensLl.setOnClickListener(null);
        viewFensLl = null;
    }
}
