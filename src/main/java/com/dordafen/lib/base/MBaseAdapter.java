package com.dordafen.lib.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.inter.CommonItemClickListener;

import java.util.Collection;
import java.util.List;

/**
 * BaseBaseAdapter with a typed holder: subclasses bind into their own BaseHolder.
 */
public abstract class MBaseAdapter<Bean, H extends BaseHolder> extends BaseBaseAdapter<Bean> {

    public MBaseAdapter(Context context) {
        super(context);
    }

    public MBaseAdapter(Context context, CommonItemClickListener _ItemClickListener) {
        super(context, _ItemClickListener);
    }

    public MBaseAdapter(Context context, Collection<Bean> list) {
        super(context, list);
    }

    public MBaseAdapter(Context context, Collection<Bean> list, CommonItemClickListener _ItemClickListener) {
        super(context, list, _ItemClickListener);
    }

    public abstract void onBindView(Bean bean, H holder, int position);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindView(Bean bean, RecyclerView.ViewHolder holder, int position) {
        onBindView(bean, (H) holder, position);
    }

    /** A tap on a row goes to the listener given to the constructor, if any; the subclass binds after. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (_ItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> _ItemClickListener.onItemClick(position));
        }
        super.onBindViewHolder(holder, position);
    }

    /** The backing list itself, as a List. */
    @Override
    public List<Bean> getList() {
        return _List;
    }

    public int getListCount() {
        return _List.size();
    }
}
