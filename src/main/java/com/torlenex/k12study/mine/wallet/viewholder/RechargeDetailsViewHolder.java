package com.torlenex.k12study.mine.wallet.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches the views of one recharge details row; it has no views to bind (recharge_details_item).
 */
public class RechargeDetailsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only the item view is held, so binding code must look up any child views itself.
     */
    public RechargeDetailsViewHolder(View itemView) {
        super(itemView);
    }
}
