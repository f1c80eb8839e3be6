/*
 * Shows a list of grade buttons named from GradleBean.GradeBean entries, giving checked entries
 * the selected background and the rest the unselected one. A tap on a button reports its position
 * to OnClickCallBack. The adapter never changes the checked flags itself, so the mark moves only
 * when the beans are updated and setNewData is called again.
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
import com.torlenex.k12study.beans.GradleBean;

import java.util.ArrayList;
import java.util.List;

public class NianjiAdapter extends RecyclerView.Adapter<NianjiAdapter.NianjiViewHolder> {
    List<GradleBean.GradeBean> data = new ArrayList<>();
    Context context;

    public NianjiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null must not be passed, because getItemCount calls size() on the list.
     */
    public void setNewData(List<GradleBean.GradeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NianjiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.chuangguan_nianji_item, null);
        return new NianjiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NianjiViewHolder viewHolder, int pos) {

        viewHolder.name.setText(data.get(pos).getGradeName());

        // Both branches set a background, so a reused button does not keep the previous grade's
        // look.
        if (data.get(pos).getChecked()) {
            viewHolder.name.setBackgroundResource(R.drawable.btn_choice_selected);
        } else {
            viewHolder.name.setBackgroundResource(R.drawable.btn_choice_unselected);
        }

        // The listener sits on the button, not the row, and callBack must be set before the first
        // tap.
        viewHolder.name.setOnClickListener(view -> callBack.onItemChildClickCallBack(pos));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(NianjiAdapter.OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onItemChildClickCallBack(int pos);
    }

    class NianjiViewHolder extends RecyclerView.ViewHolder {

        Button name;

        public NianjiViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
