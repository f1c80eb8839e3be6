/*
 * Lists items by name from GameStuAgeBean.ListBean entries, and a tap on a whole row reports its
 * position to OnClickCallBack. setNewData replaces the list and redraws. The list starts empty, so
 * nothing is shown until data arrives.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.GameStuAgeBean;

import java.util.ArrayList;
import java.util.List;

public class KeMuAdapter extends RecyclerView.Adapter<KeMuAdapter.KeMuViewHodler> {
    List<GameStuAgeBean.ListBean> data = new ArrayList<>();
    Context context;

    public KeMuAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<GameStuAgeBean.ListBean> data) {
        // The list passed in is stored as given and must not be null, since getItemCount calls
        // size() on it directly.
        this.data = data;
        notifyDataSetChanged();
    }

    class KeMuViewHodler extends RecyclerView.ViewHolder {
        TextView kemuName;

        public KeMuViewHodler(@NonNull View itemView) {
            super(itemView);
            kemuName = itemView.findViewById(R.id.iv_xueduan);
        }
    }

    @NonNull
    @Override
    public KeMuViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.chuangguan_kemu_item, null);
        return new KeMuViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeMuViewHodler viewHolder, int pos) {
        viewHolder.kemuName.setText(data.get(pos).getName());

        // The callback is read at tap time and has no null check, so setOnClickCallBack must be
        // called before rows can be tapped.
        viewHolder.itemView.setOnClickListener(view -> callBack.onItemChildClickCallBack(pos));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    KeMuAdapter.OnClickCallBack callBack;

    public void setOnClickCallBack(KeMuAdapter.OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onItemChildClickCallBack(int pos);
    }
}
