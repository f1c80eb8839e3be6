package com.dordafen.lib.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.inter.CommonItemClickListener;

/**
 * Like MBaseAdapter, but an empty list shows one "暂无数据" row instead of nothing.
 */
public abstract class BaseAdapterEmpty<Bean, H extends BaseHolder> extends MBaseAdapter<Bean, H> {

    private static final int TYPE_EMPTY = -1;

    public BaseAdapterEmpty(Context context) {
        super(context);
    }

    public BaseAdapterEmpty(Context context, CommonItemClickListener _ItemClickListener) {
        super(context, _ItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return _List.isEmpty() ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return _List.isEmpty() ? 1 : _List.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            TextView empty = new TextView(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            empty.setGravity(Gravity.CENTER);
            int pad = (int) (40 * parent.getResources().getDisplayMetrics().density);
            empty.setPadding(0, pad, 0, pad);
            empty.setText("暂无数据");
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!_List.isEmpty()) {
            super.onBindViewHolder(holder, position);
        }
    }
}
