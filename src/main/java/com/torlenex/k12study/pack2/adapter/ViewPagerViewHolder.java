/*
 * Holds the question text, the options list and an image view of one page item, each looked up
 * once by id when the holder is built so adapters can reach them directly.
 */
package com.torlenex.k12study.pack2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

public class ViewPagerViewHolder extends RecyclerView.ViewHolder {
    public TextView topic;
    public RecyclerView rv_options;
    public ImageView flexibleRichImg;

    public ViewPagerViewHolder(View itemView) {
        super(itemView);
        rv_options = (RecyclerView) itemView.findViewById(R.id.rv_options);
        topic = (TextView) itemView.findViewById(R.id.topic);
        flexibleRichImg = (ImageView) itemView.findViewById(R.id.flexibleRichImg);
    }
}
