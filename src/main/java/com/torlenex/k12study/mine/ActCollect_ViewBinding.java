/*
 * Binds ActCollect's tab strip, pager and back button from its layout and routes back-button
 * clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.torlenex.k12study.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.google.android.material.tabs.TabLayout;

public class ActCollect_ViewBinding implements Unbinder {
    private ActCollect target;

    /**
     * view1 holds the back button so that unbind can remove its listener.
     */
    private View view1;

    public ActCollect_ViewBinding(ActCollect target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActCollect_ViewBinding(final ActCollect target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The back button is looked up once and used both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActCollect target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.back = null;
        target.viewpager = null;

        // Detaching the listener drops the view's reference back to the activity.
        view1.setOnClickListener(null);
        view1 = null;
    }
}
