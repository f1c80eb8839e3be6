/*
 * Binds a list of KnowLedgesBean items to one button each, showing getCourseName() over one of two
 * background images picked by isSelected(). The owning screen changes the selection by editing the
 * items and passing the list back through setNewData, which redraws every row. A tap only reports
 * the row position through the OnClickCallBack, so setOnClickCallBack has to be called before rows
 * can be tapped.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.KnowLedgesBean;

import java.util.ArrayList;
import java.util.List;

//所有知识点adapter
public class ZhishidianAdapter extends RecyclerView.Adapter<ZhishidianAdapter.ZhishidianViewHodler> {

    List<KnowLedgesBean> data = new ArrayList<>();
    Context context;

    public ZhishidianAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list appear on the
     * next rebind.
     */
    public void setNewData(List<KnowLedgesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ZhishidianViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chuangguan_zhangjie_zhishidian_item, null);
        return new ZhishidianViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZhishidianViewHodler holder, int position) {
        holder.name.setText(data.get(position).getCourseName());

        if (data.get(position).isSelected()) {
            holder.name.setBackgroundResource(R.mipmap.dibanp1);
        }else {
            holder.name.setBackgroundResource(R.mipmap.dibanb);
        }

        // The position is fixed at bind time; setNewData rebinds all rows, so it stays matched to
        // the list after each replacement.
        holder.name.setOnClickListener(v -> {
            callBack.onItemChildClickCallBack(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    class ZhishidianViewHodler extends RecyclerView.ViewHolder {
        Button name;

        public ZhishidianViewHodler(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    OnClickCallBack callBack;

    public interface OnClickCallBack {
        void onItemChildClickCallBack(int position);
    }
}
