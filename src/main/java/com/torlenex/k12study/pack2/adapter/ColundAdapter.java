/*
 * Shows a ranked list of course entries with their error counts. Each row gets a TopN label, the
 * course name and the total followed by a fixed suffix. Tapping a row opens that course through
 * ActLessonDetailA.start. setData replaces the list and redraws all rows, and ViewHold finds its
 * views through ButterKnife when it is created.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.torlenex.k12study.pack2.bean.DuanBanBean;

import java.util.ArrayList;
import java.util.List;

public class ColundAdapter extends RecyclerView.Adapter<ColundAdapter.ViewHold> {
    private List<DuanBanBean.DuanBan.ColudsBean> data = new ArrayList<>();
    private Context context;

    public ColundAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DuanBanBean.DuanBan.ColudsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.duanban_colund_item, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(ViewHold viewHold, int i) {
        DuanBanBean.DuanBan.ColudsBean bean = data.get(i);
        // The first three positions get red and all others black; both branches are needed because
        // a recycled row would otherwise keep the last colour it was given.
        if (i < 3) {
            viewHold.tvNum.setTextColor(context.getResources().getColor(R.color.red_fe72));
        } else {
            viewHold.tvNum.setTextColor(context.getResources().getColor(R.color.black_33));
        }
        // Labels are one-based: position 0 shows Top1 and position 9 shows Top10.
        viewHold.tvNum.setText("Top" + (i + 1));
        viewHold.tvContent.setText(bean.getCourseName());
        viewHold.tvErrorNum.setText(bean.getTotal() + "次错误");
        viewHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured per bind, so a row opens the course it currently shows, even
                // after the view is recycled.
                ActLessonDetailA.start(context, bean.getId(), "", bean.getCourseType(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvErrorNum)
        TextView tvErrorNum;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
