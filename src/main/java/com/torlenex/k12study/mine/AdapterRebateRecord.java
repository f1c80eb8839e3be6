/*
 * Lists promotion rebates as signed amounts, each with its remark and a full date and time. The
 * constructor takes no listener and onBindView sets no click handlers, so the rows are display
 * only.
 */
package com.torlenex.k12study.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.MDateUtils;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RebateBean;

/**
 * The promotion rebates: the amount earned, what it was for and when.
 */
public class AdapterRebateRecord extends MBaseAdapter<RebateBean.RebateListBean, AdapterRebateRecord.Holder> {

    public AdapterRebateRecord(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(RebateBean.RebateListBean bean, Holder holder, int position) {
        // The plus sign is joined to the amount as text, so a money value of 12.5 shows as
        // "+12.5".
        holder.tvMoney.setText("+" + bean.getMoney());
        holder.tvRemark.setText(bean.getRemark());
        // longToStringDateYMD_HMS turns the long createTime into a date with hours, minutes and
        // seconds.
        holder.tvDate.setText(MDateUtils.longToStringDateYMD_HMS(bean.getCreateTime()));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_rebate_record;
    }

    /**
     * Finds the amount, remark and date views once for each inflated row.
     */
    static class Holder extends BaseHolder {
        TextView tvMoney;
        TextView tvRemark;
        TextView tvDate;

        Holder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
