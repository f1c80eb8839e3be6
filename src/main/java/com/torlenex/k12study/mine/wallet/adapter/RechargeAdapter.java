/*
 * Shows a list of recharge amounts as selectable tiles in a BaseAdapter-backed view. Each tile's
 * look follows the bean's isSelect flag: a selected tile gets the on background and blue text, and
 * any other tile gets the off background and dark text. A tap only reports the position through
 * OnClickCallBack, and changing the selection and redrawing are left to the caller.
 */
package com.torlenex.k12study.mine.wallet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.wallet.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    Context context;
    List<RechargeBean> rechargeBeans;
    /**
     * Must be called before any tile is tapped, since the click listener invokes the callback
     * without checking for null.
     */
    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    OnClickCallBack callBack;

    public RechargeAdapter(Context context, List<RechargeBean> rechargeBeans) {
        this.context = context;
        this.rechargeBeans = rechargeBeans;
    }

    @Override
    public int getCount() {
        return rechargeBeans.size ();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        @SuppressLint("ViewHolder") View views = LayoutInflater.from (context).inflate (R.layout.recharge_item, null);
        RechargeAdapter.ViewHolder vh = new RechargeAdapter.ViewHolder (views);
        // The cents are fixed text, so a money value of 50 is shown as "¥50.00".
        vh.money.setText ("¥"+rechargeBeans.get (i).getMoney ()+".00");
        if (rechargeBeans.get (i).isSelect ()) {
            vh.item.setBackgroundResource (R.drawable.recharge_on);
            vh.money.setTextColor (context.getResources ().getColor (R.color.blue_3c9));
        }else {
            vh.item.setBackgroundResource (R.drawable.recharge_off);
            vh.money.setTextColor (context.getResources ().getColor (R.color.black_33));
        }
        // The listener sits on the tile container. It captures i per row, so the callback receives
        // that row's index in rechargeBeans.
        vh.item.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                callBack.onClick (i);
            }
        });
        return views;
    }

    static class ViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            ButterKnife.bind (this, view);
        }
    }

    public interface OnClickCallBack {
        void onClick(int i);
    }
}
