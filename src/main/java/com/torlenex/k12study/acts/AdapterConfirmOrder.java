/*
 * Lists each course of an order being confirmed, with its cover, name, chapter count, validity and
 * price. The order type given at construction decides which price field every row shows.
 */
package com.torlenex.k12study.acts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayOrderBean;
import com.torlenex.k12study.utils.TimeUtil;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;

/**
 * The courses of the order being confirmed: cover, name, chapters and validity, and the price (the game price for
 * an order of type "game").
 */
public class AdapterConfirmOrder extends MBaseAdapter<PayOrderBean.CoursesBean, AdapterConfirmOrder.Holder> {

    private final String type;

    public AdapterConfirmOrder(Context context, String type, CommonItemClickListener listener) {
        super(context, listener);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(PayOrderBean.CoursesBean course, Holder holder, int position) {
        GlideUtil.load(_Context, course.getCourseImg(), R.drawable.lib_img_default, holder.ivCover);
        holder.tvTitle.setText(course.getCourseName());
        // A use status of "long" means there is no end date, so permanent validity is shown
        // instead of a span.
        if ("long".equals(course.getUseStatus())) {
            holder.tvIntro.setText("课程数：共" + course.getChapterNum() + "节,有效期为永久");
        } else {
            // The span is endTime minus startTime, turned into a day text by TimeUtil; both values
            // come from the course bean.
            holder.tvIntro.setText("课程数：共" + course.getChapterNum() + "节,有效期为" + TimeUtil.formatTimeToDay(course.getEndTime() - course.getStartTime()));
        }
        // Only the exact type "game" uses the game sales price. Any other type, null included,
        // shows the sale price, e.g. "¥" followed by "99".
        String price = "game".equals(type) ? course.getGameSalesPrice() : course.getSalePrice();
        holder.tvPrice.setText("¥" + price);
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_confirm_order;
    }

    /**
     * The holder looks up its four views once, so binding only has to set their content.
     */
    static class Holder extends BaseHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvIntro;
        TextView tvPrice;

        public Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvIntro = itemView.findViewById(R.id.tv_intro);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
