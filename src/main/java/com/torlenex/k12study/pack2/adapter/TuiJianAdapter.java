/*
 * Lists recommended courses as cards. Each CourseBean fills an image, its name, its grade plus
 * subject, an attribute text and a chapter count, and a tap opens that course's lesson detail
 * screen. The list starts empty, and setData replaces it whole and redraws every row. ButterKnife
 * fills the holder's annotated fields when the holder is created.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.torlenex.k12study.pack2.bean.DuanBanBean;
import com.dordafen.lib.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.TuiJianViewHolder> {

    private List<DuanBanBean.DuanBan.CourseBean> data = new ArrayList<>();
    private Context context;

    public TuiJianAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the given list reference rather than its contents, then rebinds every row.
     */
    public void setData(List<DuanBanBean.DuanBan.CourseBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public TuiJianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.duanban_tuijian_item, null);
        return new TuiJianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TuiJianViewHolder holder, int position) {
        GlideUtil.load(context, data.get(position).getCourseImg(), holder.img);
        holder.tvJie.setText(data.get(position).getCourseName());
        // The grade and subject names are joined with no separator between them.
        holder.tvSubject.setText(data.get(position).getGradeName() + data.get(position).getSubjectName());
        holder.tvZhang.setText(data.get(position).getAttribute());
        // The chapter count is wrapped in fixed literal text, so a count of 12 gives "共12节".
        holder.tvJieTotal.setText("共" + data.get(position).getChapterNum() + "节");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured at bind time. The detail screen receives the
                // course id, an empty string, the course type as a string and 1.
                ActLessonDetailA.start(context, data.get(position).getId(), "", data.get(position).getCourseType() + "", 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? 0 : data.size();
    }

    static class TuiJianViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvJie)
        TextView tvJie;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvJieTotal)
        TextView tvJieTotal;
        @BindView(R.id.tvZhang)
        TextView tvZhang;

        public TuiJianViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
