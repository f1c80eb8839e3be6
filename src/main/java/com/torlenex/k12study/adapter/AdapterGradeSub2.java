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

public class AdapterGradeSub2 extends RecyclerView.Adapter<AdapterGradeSub2.Holder> {

    private Context context;
    private List<SelectGradeBean> mList;
    private ItemClickListener mListener;

    public AdapterGradeSub2(Context context, List<SelectGradeBean> mList, ItemClickListener mListener) {
        this.context = context;
        this.mList = mList;
        this.mListener = mListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_grade_sub without a parent, so its root layout parameters are not applied
        // through a parent.
        return new Holder(View.inflate(context, R.layout.item_grade_sub, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Both branches set check state, background and text color. Without this, a recycled row
        // would keep the look of the entry it showed before.
        if (mList.get(position).selected) {
            holder.checkbox.setChecked(true);
            mList.get(position).selected = true;
            holder.checkbox.setBackground(context.getResources().getDrawable(R.drawable.shape_round_blue));
            holder.checkbox.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.checkbox.setChecked(false);
            mList.get(position).selected = false;
            holder.checkbox.setBackground(context.getResources().getDrawable(R.drawable.shape_round_grey));
            holder.checkbox.setTextColor(context.getResources().getColor(R.color.black_33));
        }

        holder.checkbox.setText(mList.get(position).name);

        holder.checkbox.setOnClickListener(v -> {
            // The position is fixed when the row is bound, and that is the value the listener
            // receives.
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
