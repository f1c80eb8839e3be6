/*
 * Shows a list of HomeBean.HotBean entries as item_lesson_2 rows, filling in each entry's subject,
 * name, date range and price. The list and context are given once at construction and are never
 * replaced here. Tapping a row opens ActLessonDetailA, and the entry's type decides which
 * identifier is sent.
 */
package com.torlenex.k12study.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.HomeBean;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.dordafen.lib.utils.MDateUtils;

import java.util.List;

public class AdapterLessonHot extends RecyclerView.Adapter<AdapterLessonHot.Holder> {

    private List<HomeBean.HotBean> mList;
    private Context mContext;

    public AdapterLessonHot(Context context, List<HomeBean.HotBean> arrayList) {

        mList = arrayList;
        mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_2, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final HomeBean.HotBean itemModle = mList.get(position);
        holder.tvType.setText(itemModle.getSubject());
        holder.tvTitle.setText(itemModle.getName());
        // Both timestamps go through the same MDateUtils formatter and are joined with a hyphen,
        // so the row shows one start-to-end range.
        holder.tvDate.setText(MDateUtils.longToStringDate5(itemModle.getStartTime()) + "-" + MDateUtils.longToStringDate5(itemModle.getEndTime()));
        holder.tvPrice.setText(itemModle.getPrice() + "起");

        holder.itemView.setOnClickListener(view -> {
            switch (itemModle.getType()) {
                case "精品课":
                case "知识点":
                case "专题课":
                    break;
            }
            // The type must be non-null, because both the switch and equals dereference it. A type
            // of "2" sends the entry's id, and any other type sends its course id; in both cases
            // the type string fills both middle arguments.
            if (itemModle.getType().equals("2")) {
                ActLessonDetailA.start(mContext, itemModle.getId(), itemModle.getType(), itemModle.getType(), itemModle.getBuyed());
            } else {
                ActLessonDetailA.start(mContext, itemModle.getCourseId(), itemModle.getType(), itemModle.getType(), itemModle.getBuyed());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a failure, so the adapter can be attached before
        // data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvType, tvTitle, tvDate, tvPrice;

        LinearLayout layoutImg;

        public Holder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tvType);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDate = view.findViewById(R.id.tvDate);
            tvPrice = view.findViewById(R.id.tvPrice);
            layoutImg = view.findViewById(R.id.layoutImg);
        }

    }
}
