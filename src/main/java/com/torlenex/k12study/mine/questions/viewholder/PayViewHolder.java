/*
 * Caches the views of one payment list row, found once in the constructor, for an adapter to read
 * and update when it binds data.
 */
package com.torlenex.k12study.mine.questions.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class PayViewHolder extends RecyclerView.ViewHolder {
  public TextView tvOrderNoAndTime;
  public RoundImageView ivHead;
  public TextView tvUserName;
  public TextView tvContent;
  public TextView number;
  public TextView heji;
  public TextView money;
  public TextView zhixun;
  public TextView tvPayStatus;
  public TextView btnPay;
  public TextView goutong;
  /**
   * Two containers, weifukan_rl and yifukuan_ll, are looked up side by side; this holder sets no
   * visibility on either of them.
   */
  public RelativeLayout weifukan_rl;
  public LinearLayout yifukuan_ll;

  /**
   * Lookups search only inside itemView; an id missing from that layout leaves its field null
   * without throwing.
   */
  public PayViewHolder(View itemView) {
    super(itemView);
    tvOrderNoAndTime = itemView.findViewById(R.id.tvOrderNoAndTime);
    ivHead = itemView.findViewById(R.id.iv_head);
    tvUserName = itemView.findViewById(R.id.tvUserName);
    tvContent = itemView.findViewById(R.id.tvContent);
    number = itemView.findViewById(R.id.number);
    heji = itemView.findViewById(R.id.heji);
    money = itemView.findViewById(R.id.money);
    zhixun = itemView.findViewById(R.id.zhixun);
    tvPayStatus = itemView.findViewById(R.id.tvPayStatus);
    btnPay = itemView.findViewById(R.id.btnPay);
    goutong = itemView.findViewById(R.id.goutong);
    weifukan_rl = itemView.findViewById(R.id.weifukan_rl);
    yifukuan_ll = itemView.findViewById(R.id.yifukuan_ll);

  }

}
