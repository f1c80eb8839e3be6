package com.torlenex.k12study.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;

/**
 * A course row of the pay order list (order_pay_item): cover, description, price, and the add / reduce buttons.
 */
public class OrderPayViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivCover;
    public TextView tvName;
    public TextView tvPrice;
    public View ivAdd;
    public View ivJiaoshao;

    public OrderPayViewHolder(View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvName = itemView.findViewById(R.id.tv_name);
        tvPrice = itemView.findViewById(R.id.tv_price);
        ivAdd = itemView.findViewById(R.id.iv_add);
        // The reduce button: the field is named ivJiaoshao but is bound to R.id.iv_jianshao. Each
        // view is looked up once per holder and reused on every bind.
        ivJiaoshao = itemView.findViewById(R.id.iv_jianshao);
    }
}
