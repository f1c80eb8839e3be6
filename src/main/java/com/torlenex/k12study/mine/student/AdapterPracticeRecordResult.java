/*
 * Turns a list of answer results into numbered, coloured cells, one per entry in list order.
 */
package com.torlenex.k12study.mine.student;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PractiveRecordBean;

import java.util.List;

/**
 * The answer grid of a practice record: one numbered cell per question, red when answered wrong
 * (result "false"), green otherwise.
 */
public class AdapterPracticeRecordResult extends MBaseAdapter<PractiveRecordBean, AdapterPracticeRecordResult.Holder> {

    public AdapterPracticeRecordResult(Context context, List<PractiveRecordBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(PractiveRecordBean bean, Holder holder, int position) {
        // Numbers count from 1, so position 0 shows "1". Joining with "" makes a String, so
        // setText does not take the int as a resource id.
        holder.tv.setText("" + (position + 1));
        // Only the exact text "false" gives red; "true", null or any other value gives green.
        // equals is called on the literal, so a null result does not throw.
        holder.tv.setBackground(ContextCompat.getDrawable(_Context,
                "false".equals(bean.getResult()) ? R.drawable.point_red : R.drawable.point_green));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_result;
    }

    static class Holder extends BaseHolder {
        TextView tv;

        Holder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }
}
