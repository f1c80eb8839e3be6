/*
 * Lists a course's questions with their text, asker and formatted creation time, and reports a
 * tapped row's position to the CommonItemClickListener given at construction.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.beans.CourseQaBean;
import com.torlenex.k12study.R;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.MDateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a course's Q&A tab; a tap hands the row's position to the listener.
 */
public class AdapterAnswer extends RecyclerView.Adapter<AdapterAnswer.Holder> {

    /**
     * The context is used only to inflate item_course_qa.
     */
    private Context mContext;
    private CommonItemClickListener mListener;
    private List<CourseQaBean> mList = new ArrayList<>();

    public AdapterAnswer(Context context, CommonItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not show
     * until the next reset; a null list throws NullPointerException.
     */
    public void reset(List<CourseQaBean> list) {
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_course_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CourseQaBean bean = mList.get(position);
        holder.tvContent.setText(bean.getContent());
        holder.tvName.setText(bean.getUserName());
        holder.tvDate.setText(MDateUtils.longToStringDateYMD_HMS(bean.getCreateTime()));
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after rows move; it is RecyclerView.NO_POSITION (-1) if the row has just been removed.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvContent, tvName, tvDate;

        Holder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
