/*
 * Lists messages with a title, a formatted creation time and an unread dot. Row taps go to the
 * CommonItemClickListener given to the base adapter, which reaches this class as
 * _ItemClickListener.
 */
package com.torlenex.k12study.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.MsgBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.MDateUtils;

/**
 * The system messages of FragMsg; an unread one (status 0) shows a dot.
 */
public class AdapterMsg extends MBaseAdapter<MsgBean.ListBean, AdapterMsg.Holder> {

    public AdapterMsg(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(MsgBean.ListBean bean, Holder holder, int position) {
        holder.tvTitle.setText(bean.getTitle());
        // createTime is a long and is turned into display text by MDateUtils.longToStringDate.
        holder.tvTime.setText(MDateUtils.longToStringDate(bean.getCreateTime()));
        // Status 0 shows the dot and any other value hides it. INVISIBLE is used rather than GONE
        // so the dot keeps its space and titles line up whether a message is read or not.
        holder.vDot.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
        // Reports the position captured at bind time to the listener handed to the constructor.
        holder.itemView.setOnClickListener(v -> _ItemClickListener.onItemClick(position));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_msg;
    }

    static class Holder extends BaseHolder {
        View vDot;
        TextView tvTitle;
        TextView tvTime;

        Holder(View view) {
            super(view);
            vDot = view.findViewById(R.id.v_dot);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
