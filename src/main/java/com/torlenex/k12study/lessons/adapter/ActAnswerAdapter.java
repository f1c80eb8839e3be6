/*
 * Lists the records of a work order in a RecyclerView, one answer_item row per record. Each row
 * holds a student block and a teacher block, and onBindViewHolder shows exactly one of them,
 * chosen by the record's type. The adapter keeps the list it is given rather than a copy, so the
 * row count and row contents follow that list.
 */
package com.torlenex.k12study.lessons.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.questions.beans.WorkOrderBean;
import com.torlenex.k12study.utils.TimeUtil;
import com.dordafen.lib.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ActAnswerAdapter extends RecyclerView.Adapter<ActAnswerAdapter.Holder> {


    /**
     * The empty list is replaced by the constructor argument; a null argument would make
     * getItemCount throw.
     */
    private List<WorkOrderBean.RecordList> recordList=new ArrayList<>();
    private Context context;

    public ActAnswerAdapter(Context context, List<WorkOrderBean.RecordList> list) {
        this.context = context;
        this.recordList = list;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root layout parameters from answer_item are
        // not applied.
        Holder mHolder = new Holder(View.inflate(context, R.layout.answer_item, null));
        return mHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WorkOrderBean.RecordList item=recordList.get(position);
        // Only type 1 is treated as a question; every other value, such as 0 or 2, is shown as a
        // reply. Both branches set the visibility of both blocks because holders are recycled, and
        // a row last used for the other type would otherwise keep its old block visible.
        if (item.getType()==1){
            holder.llStudent.setVisibility(View.VISIBLE);
            holder.llTeacher.setVisibility(View.GONE);
            holder.tvContent.setText(item.getContent());
            holder.tvUserName.setText("提问者: "+item.getUserName());
            holder.tvDate.setText("提问时间: "+ TimeUtil.timeCompareYMDHMinSFigure(item.getCreateTime()));
        }else {
            holder.llStudent.setVisibility(View.GONE);
            holder.llTeacher.setVisibility(View.VISIBLE);
            holder.tvTDate.setText("回复时间: "+ TimeUtil.timeCompareYMDHMinSFigure(item.getCreateTime()));
            holder.tvTContent.setText(item.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.llStudent)
        LinearLayout llStudent;
        @BindView(R.id.llTeacher)
        LinearLayout llTeacher;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTDate)
        TextView tvTDate;
        @BindView(R.id.tvTContent)
        TextView tvTContent;

        public Holder(View itemView) {
            super(itemView);
        }
    }

}
