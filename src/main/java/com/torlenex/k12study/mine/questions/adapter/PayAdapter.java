/*
 * Shows paid question-and-answer work orders in a RecyclerView, one row per order with order
 * number, time, teacher, content, question count, price and pay status. Callers replace the rows
 * with setNewData or append a page with addData, and each bind wires two buttons: one opens a QQ
 * chat when QQ is installed, the other passes unpaid rows to the registered callback by position.
 * setOnClickCallBack should be called before an unpaid row's pay button is tapped.
 */
package com.torlenex.k12study.mine.questions.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayWorkOrder;
import com.torlenex.k12study.mine.questions.viewholder.PayViewHolder;
import com.torlenex.k12study.utils.ApkUtil;
import com.dordafen.lib.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<PayViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before any data; setNewData swaps in the caller's own
     * list, which addData then appends to.
     */
    private List<PayWorkOrder.ListBean> data = new ArrayList<>();

    Context context;

    private String QQPACK = "com.tencent.mobileqq";

    public PayAdapter(Context context){
        this.context= context;
    }

    public void setNewData(List<PayWorkOrder.ListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public List<PayWorkOrder.ListBean> getData() {
        return data;
    }

    /** Appends a further page of rows and redraws. */
    public void addData(List<PayWorkOrder.ListBean> more) {
        data.addAll(more);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_item,null);
        return new PayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayViewHolder holder, int position) {
        PayWorkOrder.ListBean item = data.get(position);
        holder.tvOrderNoAndTime.setText(String.format("订单号:%s 订单时间:%d",item.getOrderNo(),item.getCreateTime()));
        GlideUtil.load(holder.ivHead.getContext(),item.getTeacherImg(),holder.ivHead);

        holder.tvUserName.setText(item.getTeacherName());
        holder.tvContent.setText(item.getContent());
        holder.number.setText("共计"+item.getOrderSource()+"次问答");
        holder.money.setText(""+item.getOrderPrice());
        holder.tvPayStatus.setText(item.getPayStatus() == 0?"未支付":"已支付");

        // A pay status of 0 means unpaid; any other value shows the paid layout. Both branches set
        // visibility because recycled holders keep the previous row's state.
        if (item.getPayStatus() == 0){
            holder.weifukan_rl.setVisibility(View.VISIBLE);
            holder.yifukuan_ll.setVisibility(View.GONE);
        }else{
            holder.weifukan_rl.setVisibility(View.GONE);
            holder.yifukuan_ll.setVisibility(View.VISIBLE);
        }

        // The contact button shows only for status 1 and is hidden otherwise, for the same
        // recycling reason.
        if (item.getStatus() == 1){
            holder.goutong.setVisibility(View.VISIBLE);
        }else{
            holder.goutong.setVisibility(View.GONE);
        }

        holder.goutong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks that the QQ package is installed before firing the chat intent; without
                // QQ a toast is shown instead.
                if (ApkUtil.checkApkExist(QQPACK)){
                    // Open a QQ chat with the given QQ number
                    String qq_url = "mqqwpa://im/chat?chat_type=wpa&uin="+item.getQq()+"&version=1";
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(qq_url));
                    context.startActivity(intent);
                }else {
                    //没有安装
                    Toast.makeText(KApp.getContext(),"本机未安装QQ应用",Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getPayStatus() == 0){
                    // Passes the position captured at bind time, an index into getData().
                    callBack.toPay(position);
                }else{

                    Toast.makeText(context,"已支付，不需要再支付",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stays null until setOnClickCallBack is called.
     */
    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack callBack){
        this.callBack =callBack;
    }

    public interface OnClickCallBack {
        /**
         * i is the adapter position of an unpaid row whose pay button was tapped.
         */
        void toPay(int i);
    }
}
