/*
 * Shows a list of SelectBean options as single-text rows in item_result and colours each row by
 * its selected flag. The adapter only reports taps by position to the listener given at
 * construction. Changing selection and refreshing the list are left to the caller, which owns both
 * the list and the listener.
 */
package com.torlenex.k12study.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SelectBean;
import com.dordafen.lib.base.BaseHolder;

import java.util.List;

public class AdapterResult extends RecyclerView.Adapter<AdapterResult.Holder> {

    /**
     * Must be non-null, because getItemCount and binding read it directly.
     */
    private List<SelectBean> mList;
    private Context mContext;
    private OnItemClickListener mListener;

    public AdapterResult(Context context, List<SelectBean> arrayList, OnItemClickListener onItemClickListener) {

        mList = arrayList;
        mContext = context;
        mListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        SelectBean bean = mList.get(position);
        // Selected rows get a blue background with white text; unselected rows get a white
        // background with dark text. Both branches set both colours, so a reused holder never
        // keeps the previous row's look.
        if (bean.selected) {
            holder.mTv.setBackgroundColor(mContext.getResources().getColor(R.color.blue_3c9));
            holder.mTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mTv.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        holder.mTv.setText(bean.value);
        holder.itemView.setOnClickListener(view -> {
            // The position is captured when the row is bound, so the listener gets the index the
            // row had at that bind. The listener must be non-null when a row is tapped.
            mListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is treated as its own view type, so holders are not shared across
        // positions.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public class Holder extends BaseHolder {

        @BindView(R.id.tv)
        TextView mTv;

        public Holder(View view) {
            super(view);
        }
    }
}
