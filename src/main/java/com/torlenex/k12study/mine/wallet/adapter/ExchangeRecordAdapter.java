/*
 * Binds a list of token records into a RecyclerView, one row per entry, showing each record's
 * creation time and its price as a credit.
 */
package com.torlenex.k12study.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.TokenListBean;
import com.torlenex.k12study.mine.wallet.viewholder.ExchangeRecordViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordViewHolder> {
    private List<TokenListBean.Token> datas;
    Context context;
    public ExchangeRecordAdapter(Context context,List<TokenListBean.Token> datas) {
        this.context=context;
        this.datas=datas;
    }
    @NonNull
    @Override
    public ExchangeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.exchange_record_item,null);
        return new ExchangeRecordViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeRecordViewHolder holder, int position) {
        // A new formatter is built on every bind. It renders the creation time as year-month-day
        // with 24-hour hours, minutes and seconds, in the device's default locale and time zone.
        holder.time.setText(new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss",Locale.getDefault ()).format (datas.get (position).getCreateTime ()));
        // The plus is always prepended, so a price of 30 reads "+30" and a negative price of 30
        // would read "+-30".
        holder.money.setText("+"+datas.get (position).getPrice ());
    }

    @Override
    public int getItemCount() {
        return datas.size ();
    }
}
