/*
 * Caches the views of one answer-explanation list item so an adapter can fill them without
 * repeated lookups: the question text, a nested RecyclerView of options, an image, two answer
 * TextViews and an analysis TextView.
 */
package com.torlenex.k12study.pack2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

public class JieXiViewHolder extends RecyclerView.ViewHolder {
    public TextView topic;
    public RecyclerView rv_options;
    public ImageView flexibleRichImg;
    public TextView zhengQueDaAn;
    public TextView woDeDaAn;
    public TextView analysis;

    /**
     * Looks each view up once by id and casts it; a missing id leaves the field null, and a wrong
     * widget type throws ClassCastException.
     */
    public JieXiViewHolder(View itemView) {
        super(itemView);
        rv_options = (RecyclerView) itemView.findViewById(R.id.rv_options);
        topic = (TextView) itemView.findViewById(R.id.topic);
        flexibleRichImg = (ImageView) itemView.findViewById(R.id.flexibleRichImg);
        zhengQueDaAn = (TextView) itemView.findViewById(R.id.zheng_que_da_an);
        woDeDaAn = (TextView) itemView.findViewById(R.id.wo_de_da_an);
        analysis = (TextView) itemView.findViewById(R.id.analysis);
    }
}
