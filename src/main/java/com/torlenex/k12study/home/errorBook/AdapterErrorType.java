/*
 * Lists the error-book types as a single-select list of SelectBean names and reports which one the
 * user picks. onBindViewHolder colours each name by its selected flag. A tap moves the flag to the
 * tapped item, redraws the whole list, then tells the ItemClickListener. The adapter keeps the
 * caller's list itself rather than a copy, so the flags it changes are on the caller's objects.
 */
package com.torlenex.k12study.home.errorBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SelectBean;
import com.dordafen.lib.base.BaseHolder;

import java.util.List;

public class AdapterErrorType extends RecyclerView.Adapter<AdapterErrorType.Holder> {
    private Context mContext;
    private List<SelectBean> mList;

    private ItemClickListener mListener;

    public AdapterErrorType(Context context, List<SelectBean> data, ItemClickListener listener) {
        this.mList = data;
        this.mContext = context;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        SelectBean bean = mList.get(position);
        // Both branches set a colour so a recycled row never keeps the previous item's colour.
        if (bean.selected) {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.blue_3c9));
        } else {
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        holder.tv.setText(bean.name);
        // Clearing every flag before setting the tapped one leaves exactly one item selected;
        // notifyDataSetChanged makes the previously selected row repaint black.
        holder.itemView.setOnClickListener(view -> {
            for (SelectBean selectBean : mList) {
                selectBean.selected = false;
            }
            mList.get(position).selected = true;
            notifyDataSetChanged();
            mListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Holder extends BaseHolder {
        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.iv)
        ImageView iv;

        public Holder(View view) {
            super(view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
