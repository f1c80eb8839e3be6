/*
 * Feeds a list of banks to a BaseAdapter-backed list. Each row shows the bank name with the last
 * four characters of its account, plus a selected or unselected mark read from the bean's isSel
 * flag. A tap on a row only reports its position through OnClickCallBack. The mark changes only
 * after the caller updates the bean flags and the list redraws.
 */
package com.torlenex.k12study.mine.wallet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.BankBean;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    private List<BankBean.Bank> datas;
    Context context;

    /**
     * Must be called before the first tap, because the row listener calls the callback without a
     * null check.
     */
    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    OnClickCallBack callBack;

    public BankAdapter(Context context, List<BankBean.Bank> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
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
        @SuppressLint("ViewHolder") View views = LayoutInflater.from (context).inflate (R.layout.bank_item, null);
        BankAdapter.ViewHolder viewHolder = new BankAdapter.ViewHolder (views);
        if (datas.get (i).isSel ()) {
            viewHolder.sel.setImageResource (R.drawable.xuanzhong);
        }else {
            viewHolder.sel.setImageResource (R.drawable.weixuanzhong);
        }
        if (TextUtils.isEmpty (datas.get (i).getAccount ())) {
            datas.get (i).getAccount ().length ();
        }
        // Last four digits of the account number
        String str = datas.get (i).getAccount ().substring (datas.get (i).getAccount ().length () - 4,datas.get (i).getAccount ().length ());
        // The account must have at least four characters, or the substring call throws. For
        // example, account "6222001234" gives str "1234", so the row reads "<bankName>(1234)".
        viewHolder.name.setText (datas.get (i).getBankName ()+"("+str+")");
        viewHolder.item.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // i is the adapter position, passed unchanged so the callback can index the same
                // datas list.
                callBack.sel (i);
            }
        });
        return views;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sel)
        ImageView sel;
        @BindView(R.id.item)
        RelativeLayout item;

        ViewHolder(View view) {
            ButterKnife.bind (this, view);
        }
    }

    public interface OnClickCallBack {
        void sel(int i);
    }
}
