/*
 * Lists questions asked about a searched question, showing the asker, the question, the answer and
 * the time. A tap on a row passes its position to the CommonItemClickListener given at
 * construction.
 */
package com.torlenex.k12study.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.QuestionAnswerBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;

/**
 * The questions asked about a searched question (ActQuestionAnswer): asker, question, answer and
 * time; a tap reports the row to the listener.
 */
public class AdapterQuestionAnswer extends MBaseAdapter<QuestionAnswerBean.ListBean, AdapterQuestionAnswer.Holder> {

    /**
     * The listener is stored by the base adapter and becomes _ItemClickListener, which the row
     * taps in onBindView call.
     */
    public AdapterQuestionAnswer(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_question_answer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(QuestionAnswerBean.ListBean bean, Holder holder, int position) {
        holder.tvName.setText(bean.getUserName());
        holder.tvContent.setText(bean.getContent());
        holder.tvAnswer.setText(bean.getAnswer());
        // createTime is set as it comes, unlike the adapters here that format a long through
        // MDateUtils.
        holder.tvTime.setText(bean.getCreateTime());
        // Every row gets a tap handler, so the listener must be non-null for a tap to be handled.
        holder.itemView.setOnClickListener(v -> _ItemClickListener.onItemClick(position));
    }

    /**
     * Looks up the four text views once for each inflated row, so binding only sets text and does
     * not search the view tree again.
     */
    static class Holder extends BaseHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvAnswer;
        TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
