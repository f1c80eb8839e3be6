/*
 * Shows grade choices as a list of buttons, each labelled with a GradleBean name and drawn
 * selected or unselected from that bean's checked flag. A tap only reports the row position to the
 * registered callback. The adapter never changes the flags itself, so the owner has to update the
 * beans and call setNewData to redraw.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.GradleBean;

import java.util.ArrayList;
import java.util.List;

public class XueDuanAdapter  extends RecyclerView.Adapter<XueDuanAdapter.XueDuanViewHodler>{
    List<GradleBean> data=new ArrayList<>();
    OnClickCallBack callBack;
    public XueDuanAdapter(Context context){
        this.context=context;
    }
    Context context;
    /**
     * The list passed in is held rather than copied, and it replaces the empty default.
     */
    public void setNewData( List<GradleBean> data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public XueDuanViewHodler onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.chuangguan_xuanduan_item,null);
        XueDuanViewHodler hodler=new XueDuanViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(XueDuanViewHodler hodler, final int position) {
        hodler.name.setText(data.get(position).getName());
        // The background is set in both branches on every bind, so a reused button never keeps
        // another row's look.
        if (data.get(position).getChecked()){
            hodler.name.setBackgroundResource(R.drawable.btn_choice_selected);
        }else {
            hodler.name.setBackgroundResource(R.drawable.btn_choice_unselected);
        }
        // setOnClickCallBack has to run before the first tap, because the listener calls the
        // callback without a null check. The position reported is the one captured at this bind.
        hodler.name.setOnClickListener(v -> {
            callBack.onItemChildClickCallBack(position);
        });
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    class XueDuanViewHodler extends RecyclerView.ViewHolder{
        Button name;
        public XueDuanViewHodler(View itemView) {
            super(itemView);
            name = (Button) itemView.findViewById(R.id.name);
        }
    }
    public void setOnClickCallBack(OnClickCallBack callBackWww){
        this.callBack=callBackWww;
    }
        public interface OnClickCallBack{
            void onItemChildClickCallBack(int position);
        }
}
