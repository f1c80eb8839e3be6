/*
 * Fills a RecyclerView with a fixed number of rows inflated from the recharge details layout. No
 * list is held and binding sets nothing, so every row shows the layout's own content.
 */
package com.torlenex.k12study.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.wallet.viewholder.RechargeDetailsViewHolder;

public class RechargeDetailsAdapter extends RecyclerView.Adapter<RechargeDetailsViewHolder> {
    Context context;
    public RechargeDetailsAdapter(Context context) {
        this.context=context;
    }
    @NonNull
    @Override
    public RechargeDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.recharge_details_item,null);
        return new RechargeDetailsViewHolder (view);
    }

    @Override
    public int getItemCount() {
        // The count depends on no data and stays ten regardless of what the screen holds.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeDetailsViewHolder holder, int position) {

    }
}
