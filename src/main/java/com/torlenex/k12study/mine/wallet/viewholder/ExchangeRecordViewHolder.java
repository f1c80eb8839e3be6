/*
 * Looks up the time and money TextViews once, when the row is created, so each later bind can fill
 * them without searching the row again.
 */
package com.torlenex.k12study.mine.wallet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

/**
 * Caches the views of one coin exchange record row (exchange_record_item).
 */
public class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
    public TextView time;
    public TextView money;

    public ExchangeRecordViewHolder(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.time);
        money = itemView.findViewById(R.id.money);
    }
}
