/*
 * Lists money records in a RecyclerView. The sign, colour and status visibility come from the type
 * given at construction, not from each record. Rows also show the time, transaction name, bank
 * info and a status label mapped from the record's status code. Taps on the status label report
 * the position through OnClickCallBack.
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
import com.torlenex.k12study.mine.wallet.viewholder.RecordViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
    Context context;
    private List<RecordBean.Record> datas;
    /**
     * Fixed for the adapter's life: 2 selects the credit style, and any other value selects the
     * debit style with a visible status.
     */
    int type;

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    OnClickCallBack callBack;

    public RecordAdapter(Context context, List<RecordBean.Record> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.record_item, null);
        return new RecordViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        // Both branches set colour, sign and visibility, so a recycled holder never keeps the
        // other style. For example, money 50 shows as black "+50" or red "-50".
        if (type == 2) {
            holder.money.setTextColor (context.getResources ().getColor (R.color.black_33));
            holder.money.setText ("+" + datas.get (position).getMoney ());
            holder.status.setVisibility (View.GONE);
        } else {
            holder.money.setTextColor (context.getResources ().getColor (R.color.red_fe72));
            holder.money.setText ("-" + datas.get (position).getMoney ());
            holder.status.setVisibility (View.VISIBLE);
        }
        holder.time.setText (new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.getDefault ()).format (datas.get (position).getCreateTime ()));
        holder.type.setText (datas.get (position).getTransactionsName ());
        holder.way.setText (datas.get (position).getBankInfo ());
        // Codes 0, 1 and 2 map to under review, withdrawal succeeded and withdrawal rejected. Any
        // other code sets no text, so the label keeps whatever this holder last showed.
        if (datas.get (position).getStatus () == 0) {
            holder.status.setText ("审核中");
        } else if (datas.get (position).getStatus () == 1) {
            holder.status.setText ("提现成功");
        } else if (datas.get (position).getStatus () == 2) {
            holder.status.setText ("提现被拒");
        }
        holder.status.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The callback must already be set, as it is called without a null check; position
                // is the adapter position bound here.
                callBack.sel (position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size ();
    }

    public interface OnClickCallBack {
        void sel(int i);
    }

}
