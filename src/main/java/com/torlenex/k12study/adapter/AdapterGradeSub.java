package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.interfaces.ItemClickListener;
import com.dordafen.lib.base.BaseHolder;

import java.util.List;

public class AdapterGradeSub extends RecyclerView.Adapter<AdapterGradeSub.Holder> {

    private Context context;
    private List<SelectGradeBean> mList;
    private ItemClickListener mListener;

    public AdapterGradeSub(Context context, List<SelectGradeBean> mList, ItemClickListener mListener) {
        this.context = context;
        this.mList = mList;
        this.mListener = mListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters of item_flowlayout_bill are not
        // applied through a parent.
        return new Holder(View.inflate(context, R.layout.item_flowlayout_bill, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        if (mList.get(position).selected) {
            holder.checkbox.setChecked(true);
            mList.get(position).selected = true;
        } else {
            holder.checkbox.setChecked(false);
            mList.get(position).selected = false;
        }

        holder.checkbox.setText(mList.get(position).name);

        holder.checkbox.setOnClickListener(v -> {
            // Reports the position from bind time.
            mListener.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
