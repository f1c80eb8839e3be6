/*
 * Shows one star per StarBean and chooses the right or wrong star image from its status. The list
 * is fixed at construction and must not be null; no method replaces it.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.StarBean;
import com.torlenex.k12study.pack2.viewholder.ResultStarViewHolder;

import java.util.List;

public class ResultStarAdapter extends RecyclerView.Adapter<ResultStarViewHolder> {
    Context context;
    List<StarBean> starBeans;

    public ResultStarAdapter(Context context, List<StarBean> starBeans) {
        this.context = context;
        this.starBeans = starBeans;
    }

    @NonNull
    @Override
    public ResultStarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.result_star_item, null);
        return new ResultStarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultStarViewHolder viewHolder, int i) {
        // 1 = right answer, 2 = wrong answer
        if (starBeans.get(i).getStatus() == 1) {
            viewHolder.star.setImageResource(R.mipmap.crect_star);
        } else if (starBeans.get(i).getStatus() == 2) {
            // Any other status sets no image, so the view keeps what its layout or a previous bind
            // gave it.
            viewHolder.star.setImageResource(R.mipmap.wrong_star);
        }
    }

    @Override
    public int getItemCount() {
        return starBeans.size();
    }

}
