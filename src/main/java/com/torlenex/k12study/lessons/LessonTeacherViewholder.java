/*
 * Holds the views of one teacher row, looked up by id once when the holder is created, so binding
 * code can set the cover, type icon, name, intro and follow controls without searching again.
 * findViewById returns null for an id that is not in the row layout, so every field depends on the
 * item layout containing that id.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class LessonTeacherViewholder extends RecyclerView.ViewHolder {
    public RoundImageView ivCover;
    public ImageView ivType,ivFollow;
    public TextView tvName,tvIntro;
    public TextView tvFollow;
    public LinearLayout layoutFollow;
    public LessonTeacherViewholder(View itemView) {
        super(itemView);
        ivCover=itemView.findViewById(R.id.iv_cover);
        ivType=itemView.findViewById(R.id.iv_type);
        tvName=itemView.findViewById(R.id.tv_name);
        ivFollow=itemView.findViewById(R.id.iv_follow);
        tvFollow=itemView.findViewById(R.id.tv_follow);
        layoutFollow=itemView.findViewById(R.id.layout_follow);
        tvIntro=itemView.findViewById(R.id.tv_intro);

    }
}
