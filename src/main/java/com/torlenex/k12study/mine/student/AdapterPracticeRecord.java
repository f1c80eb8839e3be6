/*
 * Shows one row per exercise record and hands the tapped record to the result screen as an Intent
 * extra. This class supplies only the row layout, the holder and the binding; MBaseAdapter does
 * the rest.
 */
package com.torlenex.k12study.mine.student;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.MDateUtils;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PracticeRecordBean;

/**
 * The practice records: what was practised, its level, the score and the day. A tap opens the
 * record's result (ActPracticeRecordResult).
 */
public class AdapterPracticeRecord extends MBaseAdapter<PracticeRecordBean.ExerciseRecordBean, AdapterPracticeRecord.Holder> {

    public AdapterPracticeRecord(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(PracticeRecordBean.ExerciseRecordBean bean, Holder holder, int position) {
        holder.tvTitle.setText(bean.getQuestionName());
        holder.tvDegree.setText(bean.getDegree());
        // The rate is printed as sent, not derived here: 8 correct out of 10 with a rate of 80
        // reads "8/10  正确率80%", with two spaces before the label.
        holder.tvScore.setText(bean.getCorrectTotal() + "/" + bean.getTotal() + "  正确率" + bean.getCorrectRate() + "%");
        holder.tvDate.setText(MDateUtils.longToStringDateYMD_HMS(bean.getCreateTime()));
        // The listener is set on every bind and replaces the one from an earlier row, so a
        // recycled row opens its current record. The bean must be Serializable or Parcelable to go
        // into the extra.
        holder.itemView.setOnClickListener(v -> _Context.startActivity(
                new Intent(_Context, ActPracticeRecordResult.class).putExtra("data", bean)));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_practice_record;
    }

    static class Holder extends BaseHolder {
        TextView tvTitle;
        TextView tvDegree;
        TextView tvScore;
        TextView tvDate;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDegree = itemView.findViewById(R.id.tv_degree);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
