/*
 * Shows course rows from a list the adapter owns: reset replaces the list, addList appends to it,
 * and getItem reads back the entry behind a tapped position. Each row shows the cover, the name,
 * the chapter and learner counts, and either the price or a bought mark. Both click paths report
 * only an adapter position, which the caller resolves with getItem.
 */
package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.LessonHomeBean;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The course rows of the catalogue and the search: a tap on the row goes to the listener, a tap on
 * the start button to the OnclickListenerStart.
 */
public class AdapterLessonHome extends RecyclerView.Adapter<AdapterLessonHome.Holder> {

    private Context mContext;
    private List<LessonHomeBean.ListBean> mList = new ArrayList<>();
    private CommonItemClickListener mListener;
    private OnclickListenerStart mStartListener;

    public interface OnclickListenerStart {
        void start(int position);
    }

    /**
     * With this constructor no row listener is set and nothing else sets one, so taps on a row do
     * nothing; only the start button can be wired, through setOnStartListener.
     */
    public AdapterLessonHome(Context context) {
        mContext = context;
    }

    public AdapterLessonHome(Context context, CommonItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setOnStartListener(OnclickListenerStart listener) {
        mStartListener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public LessonHomeBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    public void reset(List<LessonHomeBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the end of the list. A null list adds nothing, but the list is
     * still refreshed.
     */
    public void addList(List<LessonHomeBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_lesson_home, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LessonHomeBean.ListBean bean = mList.get(position);
        GlideUtil.load(mContext, bean.getImg(), R.drawable.lib_img_default, holder.ivCover);
        holder.tvName.setText(bean.getName());
        // For example, 12 chapters and 300 views give "课程数12节  300人学习".
        holder.tvInfo.setText("课程数" + bean.getChapterNum() + "节  " + bean.getViews() + "人学习");
        // A buyed value of 0 means not bought and shows the pay price, e.g. "¥49"; any other value
        // shows 已购买.
        holder.tvPrice.setText(bean.getBuyed() == 0 ? "¥" + bean.getPayPrice() : "已购买");
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when the row is tapped rather than when it was bound, so it
                // stays correct after rows shift.
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.btnStart.setOnClickListener(v -> {
            if (mStartListener != null) {
                mStartListener.start(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName, tvInfo, tvPrice, btnStart;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvPrice = itemView.findViewById(R.id.tv_price);
            btnStart = itemView.findViewById(R.id.btn_start);
        }
    }
}
