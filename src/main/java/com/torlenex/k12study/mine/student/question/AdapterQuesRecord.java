/*
 * Lists TestBean items as question-record rows on top of MBaseAdapter. setItemViewRes supplies
 * item_ques_record as the row layout for every view type, and onCreateView wraps each row that
 * defaultOnCreateView inflates in a Holder.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;

public class AdapterQuesRecord extends MBaseAdapter<TestBean, AdapterQuesRecord.Holder> {

    public AdapterQuesRecord(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(TestBean datas, Holder holder, int position) {

    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_ques_record;
    }

    /**
     * Holder declares no view fields of its own; it only passes the row view on to BaseHolder.
     */
    static class Holder extends BaseHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
