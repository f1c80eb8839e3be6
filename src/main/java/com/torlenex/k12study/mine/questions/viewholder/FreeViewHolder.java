/*
 * Holds references to the views of one list row, so an adapter can fill them without searching the
 * row again on every bind.
 */
package com.torlenex.k12study.mine.questions.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.widget.RoundImageView;

public class FreeViewHolder extends RecyclerView.ViewHolder {

  /**
   * Fields are public so the adapter writes to them directly; they are assigned only in the
   * constructor.
   */
  public TextView status;
  public TextView time;
  public TextView teacherPinjia;
  public TextView replyTime;
  public TextView title;
  public TextView content;
  public LinearLayout zhizhutiLl;
  public ImageView imageT;
  public RoundImageView ivHead;
  public LinearLayout hufu_ll;
  public FlexibleRichTextView replyContent;
  public TextView details;

  /**
   * Each lookup runs once per inflated row; an id that is absent from the row's layout leaves its
   * field null, and no error is raised here.
   */
  public FreeViewHolder(View itemView) {
    super(itemView);
    title = itemView.findViewById(R.id.title);
    content = itemView.findViewById(R.id.content);
    zhizhutiLl = itemView.findViewById(R.id.zhizhuti_ll);
    imageT = itemView.findViewById(R.id.image_t);
    status = itemView.findViewById(R.id.status);
    ivHead = itemView.findViewById(R.id.iv_head);
    replyTime = itemView.findViewById(R.id.reply_time);
    replyContent = itemView.findViewById(R.id.reply_content);
    teacherPinjia = itemView.findViewById(R.id.teacher_pinjia);
    details = itemView.findViewById(R.id.details);
    time = itemView.findViewById(R.id.time);
    hufu_ll = itemView.findViewById(R.id.hufu_ll);

  }

}
