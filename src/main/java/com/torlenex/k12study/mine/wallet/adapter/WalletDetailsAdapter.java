/*
 * Binds wallet transaction records into a RecyclerView. Each row shows the transaction name,
 * amount, creation time, remark and an income or expense label.
 */
package com.torlenex.k12study.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RecordBean;
import com.torlenex.k12study.mine.wallet.viewholder.WalletDetailsViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WalletDetailsAdapter extends RecyclerView.Adapter<WalletDetailsViewHolder> {
    private List<RecordBean.Record> datas;
    Context context;
    public WalletDetailsAdapter(Context context,List<RecordBean.Record> datas) {
        this.context=context;
        this.datas=datas;
    }
    @NonNull
    @Override
    public WalletDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.wallet_details_item,null);
        return new WalletDetailsViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletDetailsViewHolder holder, int position) {
        holder.type.setText (datas.get (position).getTransactionsName ());
        // Appending an empty string turns the amount into text, so setText receives a
        // CharSequence; the amount is shown without any sign.
        holder.money.setText (datas.get (position).getMoney ()+"");
        // Formatted on each bind in the default locale and time zone, as year-month-day with
        // 24-hour time.
        holder.time.setText (new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss",Locale.getDefault ()).format (datas.get (position).getCreateTime ()));
        // Type 2 is labelled income and every other type is labelled expense.
        if (datas.get (position).getType () == 2) {
            holder.szType.setText ("收入");
        }else {
            holder.szType.setText ("支出");
        }
        // The same string concatenation turns a null remark into the text "null".
        holder.payType.setText (datas.get (position).getRemark ()+"");
    }

    @Override
    public int getItemCount() {
        return datas.size ();
    }
}
