/*
 * Looks up the five TextViews of the row once, at creation, so each bind only sets text.
 * findViewById gives null for any id missing from the inflated row layout.
 */
package com.torlenex.k12study.mine.wallet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

/**
 * Caches the views of one wallet record row (recharge or withdrawal) (record_item).
 */
public class RecordViewHolder extends RecyclerView.ViewHolder {
    public TextView money;
    public TextView status;
    public TextView time;
    public TextView type;
    public TextView way;

    public RecordViewHolder(View itemView) {
        super(itemView);
        // The lookup order does not matter; each field takes its own id.
        money = itemView.findViewById(R.id.money);
        status = itemView.findViewById(R.id.status);
        time = itemView.findViewById(R.id.time);
        type = itemView.findViewById(R.id.type);
        way = itemView.findViewById(R.id.way);
    }
}
