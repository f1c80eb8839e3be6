/*
 * Holds direct references to the child views of one course row, each looked up once by resource
 * id, so an adapter binding many rows can set text, image and progress without searching the view
 * tree again.
 */
package com.torlenex.k12study.mine.course.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.shehuan.niv.NiceImageView;

public class CourseViewHolder extends RecyclerView.ViewHolder {

    public NiceImageView ivImg;
    public TextView title;
    public TextView kemu;
    public TextView keshi;
    public TextView shichang;
    public ProgressBar progress;
    public TextView baifenbi;
    public TextView jixuxuexi;
    public TextView chongxingxuexi;

    /**
     * The view passed in must be the inflated row layout; a lookup for an id that layout lacks
     * leaves that field null.
     */
    public CourseViewHolder(View view) {
        super(view);

        ivImg = view.findViewById(R.id.iv_img);
        title = view.findViewById(R.id.title);
        kemu = view.findViewById(R.id.kemu);
        keshi = view.findViewById(R.id.keshi);
        shichang = view.findViewById(R.id.shichang);
        progress = view.findViewById(R.id.progress);
        baifenbi = view.findViewById(R.id.baifenbi);
        jixuxuexi = view.findViewById(R.id.jixuxuexi);
        chongxingxuexi = view.findViewById(R.id.chongxingxuexi);


    }
}
