/*
 * Wires ActOrderPay's views from its layout: it looks up each bound id, checks its type and stores
 * it in the activity's fields. It attaches a debounced click listener that forwards the confirm
 * button to onViewClicked. unbind() clears the same fields and the listener again.
 */
package com.torlenex.k12study.acts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActOrderPay_ViewBinding implements Unbinder {
    private ActOrderPay target;

    private View btnOkView;

    public ActOrderPay_ViewBinding(ActOrderPay target) {
        // With only the activity given, views are searched from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActOrderPay_ViewBinding(final ActOrderPay target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another view type, so
        // layout changes fail here, not later as nulls.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", EditText.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        // The debouncing listener drops rapid repeat taps, so one press starts a single balance
        // fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ActOrderPay target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.etToken = null;
        target.tvAccount = null;
        target.tv4 = null;
        target.tv5 = null;
        target.btnOk = null;
        target.orderRecyclerView = null;

        // Detaches the click listener so the button no longer calls back into the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;

    }
}
