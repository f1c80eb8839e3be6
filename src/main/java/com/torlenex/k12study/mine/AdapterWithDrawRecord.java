/*
 * Lists withdrawals as outgoing amounts, each with the target account, the full date and time, and
 * a status word. Rows take no clicks, because the constructor takes no listener.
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
 * The withdrawals: the amount, the account it goes to, when, and how far it got (审核中, 提现成功, 提现被拒).
 */
public class AdapterWithDrawRecord extends MBaseAdapter<RebateBean.TxListBean, AdapterWithDrawRecord.Holder> {

    public AdapterWithDrawRecord(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(RebateBean.TxListBean bean, Holder holder, int position) {
        // The minus sign marks money leaving: a money value of 50 shows as "-50".
        holder.tvMoney.setText("-" + bean.getMoney());
        // The account text is shown exactly as the bean holds it.
        holder.tvBank.setText(bean.getBankInfo());
        holder.tvDate.setText(MDateUtils.longToStringDateYMD_HMS(bean.getCreateTime()));
        // Status 1 shows 提现成功 and status 2 shows 提现被拒. Any other value, 0 included, falls through
        // to 审核中, so an unknown status reads as still under review.
        if (bean.getStatus() == 1) {
            holder.tvStatus.setText("提现成功");
        } else if (bean.getStatus() == 2) {
            holder.tvStatus.setText("提现被拒");
        } else {
            holder.tvStatus.setText("审核中");
        }
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_withdraw_record;
    }

    /**
     * Finds the four text views once for each inflated row.
     */
    static class Holder extends BaseHolder {
        TextView tvMoney;
        TextView tvBank;
        TextView tvDate;
        TextView tvStatus;

        Holder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvBank = itemView.findViewById(R.id.tv_bank);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
