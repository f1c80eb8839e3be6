/*
 * Shows one star image per StarBean in a RecyclerView and picks the picture from each bean's
 * status on every bind. The caller's list is kept by reference and not copied, so the row count
 * and the images follow that list, and the caller has to notify the adapter after changing it.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.StarBean;
import com.torlenex.k12study.pack2.viewholder.StarViewHolder;

import java.util.List;

public class StarAdapter extends RecyclerView.Adapter<StarViewHolder> {

    private List<StarBean> starBeans;
    Context context;

    public StarAdapter(Context context, List<StarBean> starBeanArrayList) {
        this.context = context;
        this.starBeans = starBeanArrayList;
    }

    @Override
    public StarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_item, null);
        return new StarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StarViewHolder holder, int position) {
        // Status 0, 1 and 2 pick the plain, yellow and gray star. Any other value sets no image,
        // so a reused holder keeps the image from its last binding.
        if (starBeans.get(position).getStatus() == 0) {
            holder.star.setImageResource(R.mipmap.star);
        } else if (starBeans.get(position).getStatus() == 1) {
            holder.star.setImageResource(R.mipmap.yellowstar);
        } else if (starBeans.get(position).getStatus() == 2) {
            holder.star.setImageResource(R.mipmap.graystar);
        }
    }

    @Override
    public int getItemCount() {
        return starBeans.size();
    }
}
