/*
 * Holds the single star ImageView of a result list item, found once by id when the holder is
 * created so binding can reuse it.
 */
package com.torlenex.k12study.pack2.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

public class ResultStarViewHolder extends RecyclerView.ViewHolder {
    public ImageView star;

    public ResultStarViewHolder(View itemView) {
        super(itemView);
        star = (ImageView) itemView.findViewById(R.id.star);
    }
}
