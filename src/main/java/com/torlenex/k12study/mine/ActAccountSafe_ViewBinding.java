/*
 * Connects ActAccountSafe's annotated fields to views in its layout and routes clicks on the four
 * clickable labels to onViewClicked; unbind undoes both. The constructor looks views up in the
 * window's decor view, so it must run after the activity's content has been set, and unbind may be
 * called only once.
 */
package com.torlenex.k12study.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActAccountSafe_ViewBinding implements Unbinder {
    private ActAccountSafe target;

    /**
     * view2 to view5 hold the four clickable views so unbind can still detach their listeners
     * after the target's own fields are cleared.
     */
    private View view2;

    private View view3;

    private View view4;

    private View view5;

    public ActAccountSafe_ViewBinding(ActAccountSafe target) {
        // The one-argument form searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActAccountSafe_ViewBinding(final ActAccountSafe target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has another type, so a layout out of step with the fields fails here
        // at bind time rather than later as a NullPointerException.
        target.tvPhoneNow = Utils.findRequiredViewAsType(source, R.id.tv_phone_now, "field 'tvPhoneNow'", TextView.class);
        target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        // A view that has both a field and a click handler is found once and then cast, so the
        // same instance goes into the field and into its viewN slot.
        view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
        target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        view2 = view;
        // The debouncing listener drops a tap that arrives before the main thread has handled the
        // previous one, so a double tap does not open a reset screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_edit, "field 'tvPwdEdit' and method 'onViewClicked'");
        target.tvPwdEdit = Utils.castView(view, R.id.tv_pwd_edit, "field 'tvPwdEdit'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_edit, "field 'tvPhoneEdit' and method 'onViewClicked'");
        target.tvPhoneEdit = Utils.castView(view, R.id.tv_phone_edit, "field 'tvPhoneEdit'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActAccountSafe target = this.target;
        // A second unbind is rejected with IllegalStateException instead of working on views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds the layout's views.
        target.tvPhoneNow = null;
        target.ivPwd = null;
        target.tvPwd = null;
        target.tvPwdEdit = null;
        target.ivPhone = null;
        target.tvPhone = null;
        target.tvPhoneEdit = null;

        // Removing each listener breaks the path from the view back to the target through the
        // anonymous listener class.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
