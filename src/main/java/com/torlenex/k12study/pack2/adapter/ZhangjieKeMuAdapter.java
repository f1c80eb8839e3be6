/*
 * Shows subjects as tappable labels and highlights those whose bean is marked selected. A tap
 * first tells the callback which position was chosen. It then marks that subject selected and
 * every other one unselected, and redraws all rows, so the selection lives in the SubjectBean
 * objects the caller passed in.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class ZhangjieKeMuAdapter  extends RecyclerView.Adapter<ZhangjieKeMuAdapter.KeMuViewHodler>{
    List<SubjectBean> data=new ArrayList<>();
    OnClickCallBack callBack;
    public ZhangjieKeMuAdapter(Context context){
        this.context=context;
    }
    Context context;
    public void setNewData(List<SubjectBean> data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public KeMuViewHodler onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.chuangguan_zhangjie_kemu_item,null);
        KeMuViewHodler hodler=new KeMuViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(KeMuViewHodler hodler, final int position) {
        hodler.kemuName.setText(data.get(position).getName());
        hodler.kemuName.setOnClickListener(v -> {
            // The callback runs before the flags change, so during the callback the beans still
            // show the earlier selection. setOnClickCallBack has to have been called first.
            callBack.onItemChildClickCallBack(position);
            // With three subjects and a tap on row 1, the flags become false, true, false.
            for (int i=0;i<data.size();i++){
               if (i==position){
                   data.get(i).setSelected(true);
               }else {
                   data.get(i).setSelected(false);
               }
            }
            notifyDataSetChanged();
        });
        // The background is set on every bind, because a reused holder would otherwise keep the
        // previous row's look.
        if (data.get(position).isSelected()){
            hodler.kemuName.setBackgroundResource(R.mipmap.dibanp1);
        }else {
            hodler.kemuName.setBackgroundResource(R.mipmap.dibanb);
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    class KeMuViewHodler extends RecyclerView.ViewHolder{
        TextView kemuName;
        public KeMuViewHodler(View itemView) {
            super(itemView);
            kemuName = (TextView) itemView.findViewById(R.id.btnSubjectName);
        }
    }
    public void setOnClickCallBack(OnClickCallBack callBackWww){
        this.callBack=callBackWww;
    }
    public interface OnClickCallBack{
        void onItemChildClickCallBack(int position);
    }

}
