package com.torlenex.k12study.acts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShowPayClickListener implements View.OnClickListener {
    private final ActOrderPay owner;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final TextView firstText;
    private final TextView secondText;
    private final ImageView icon;

    public ShowPayClickListener(ActOrderPay owner, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText, ImageView icon) {
        this.owner = owner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        // The fields are final, so every click of one instance acts on the same views. The
        // argument order here must match the owner method's parameters.
        this.owner._lambda$showPay$3$ActOrderPay(this.firstLayout, this.secondLayout, this.firstText, this.secondText, this.icon, view);
    }
}
