/*
 * Shows one group's grade entries as tappable labels and publishes the tapped entry through a
 * global action chosen by the from string. A label is blue with white text when its bean is
 * selected, and grey with dark text otherwise. fatherIndex is the group's row in the outer list,
 * so an EventGrade carries both group and position. The object sent depends on the source:
 * EventGrade, GradeInfo or the raw GradeBean.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.GradeInfo;
import com.torlenex.k12study.event.EventGrade;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.utils.MGlobal;

import io.reactivex.Flowable;

import java.util.List;

public class AdapterGradeInside extends RecyclerView.Adapter<AdapterGradeInside.Holder> {

    private List<GradeBean> mList;

    private Context mContext;

    /**
     * Row of the owning group in the outer list; it is copied into EventGrade for the home and
     * follow cases.
     */
    private int fatherIndex;

    private String from;


    public AdapterGradeInside(Context mContext, List<GradeBean> data,int index, String from) {
        this.mList = data;
        this.mContext = mContext;
        this.fatherIndex = index;
        this.from = from;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_inside, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GradeBean bean = mList.get(position);
        holder.mTv.setText(bean.getGradeName());

        // Both branches set the background and the text colour, so a reused label never keeps the
        // other state.
        if (bean.isSelected()){
            holder.mTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_radius2));
            holder.mTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.mTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_grey_radius));
            holder.mTv.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }

        holder.mTv.setOnClickListener(v -> {

            // A from value that matches none of the four keys makes the click do nothing; a null
            // from throws here.
            if (from.equals("home")) {
                // position is the index captured at bind time; for example, the third label in the
                // second group sends EventGrade(1, 2, name).
                EventGrade grade = new EventGrade(fatherIndex, position, bean.getGradeName());
                // Flowable.just emits this single object to the action MGlobal returns for key
                // 2000 as soon as it is subscribed.
                Flowable.just(grade).subscribe(MGlobal.get().getAction(2000));

            }else if (from.equals("edit_info_student")){
                GradeInfo grade = new GradeInfo(bean.getGradeName(),bean.getId());
                Flowable.just(grade).subscribe(MGlobal.get().getAction(2006));
            }else if (from.equals("follow")){
                EventGrade grade = new EventGrade(fatherIndex, position, bean.getGradeName());
                Flowable.just(grade).subscribe(MGlobal.get().getAction(2010));
            }else if (from.equals("edit_info_teacher")){
                Flowable.just(bean).subscribe(MGlobal.get().getAction(2005));
            }

        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are pooled per position.
        return position;
    }

    public class Holder extends BaseHolder {

        @BindView(R.id.tv)
        TextView mTv;

        public Holder(View itemView) {
            super(itemView);

        }
    }
}
