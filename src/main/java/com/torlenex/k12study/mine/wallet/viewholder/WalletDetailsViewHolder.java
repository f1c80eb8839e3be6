/*
 * Looks up the type, money, time, sz_type and pay_type TextViews once, when the row is created. An
 * adapter fills them on each bind, and any id that is absent from the layout leaves its field
 * null.
 */
package com.torlenex.k12study.mine.wallet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

/**
 * Caches the views of one wallet ledger row (wallet_details_item).
 */
public class WalletDetailsViewHolder extends RecyclerView.ViewHolder {
    public TextView type;
    public TextView money;
    public TextView time;
    public TextView szType;
    public TextView payType;

    public WalletDetailsViewHolder(View itemView) {
        super(itemView);
        type = itemView.findViewById(R.id.type);
        money = itemView.findViewById(R.id.money);
        time = itemView.findViewById(R.id.time);
        szType = itemView.findViewById(R.id.sz_type);
        payType = itemView.findViewById(R.id.pay_type);
    }
}
