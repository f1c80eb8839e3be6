/*
 * Shows one numbered dot per practice record, red when the record's result is the text "false" and
 * green otherwise, as a RecyclerView adapter over the collection passed in.
 */
package com.torlenex.k12study.practice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PractiveRecordBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;

import java.util.Collection;

public class AdapterPracticeReport extends MBaseAdapter<PractiveRecordBean, AdapterPracticeReport.Holder> {

    public AdapterPracticeReport(Context _Context, Collection<PractiveRecordBean> _list) {
        super(_Context, _list);
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(PractiveRecordBean bean, Holder holder, int position) {
        // Labels are 1-based, so position 0 shows "1" and position 4 shows "5".
        holder.tv.setText("" + (position + 1));
        // Only the exact string "false" counts as wrong; "true", "" or any other text gives green,
        // and a null result throws on this equals call.
        if (bean.getResult().equals("false")) {
            holder.tv.setBackground(ContextCompat.getDrawable(_Context, R.drawable.point_red));
        } else {
            holder.tv.setBackground(ContextCompat.getDrawable(_Context, R.drawable.point_green));
        }
    }

    /**
     * Holds one dot; its tv field is filled by AdapterPracticeReport$Holder_ViewBinding.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.tv)
        TextView tv;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
