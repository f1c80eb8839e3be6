/*
 * Adapts TestBean rows for the category list, each row using item_collect. A tap on a row's layout
 * reports its position to the listener passed in. The listener is kept in a field here because the
 * one-argument super constructor is called without it.
 */
package com.torlenex.k12study.mine.student.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;

public class AdapterCollection extends MBaseAdapter<TestBean, AdapterCollection.Holder> {
    private CommonItemClickListener listener;
    public AdapterCollection(Context context, CommonItemClickListener type)
    {
        super(context);
        listener = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int i) {
        return new Holder(defaultOnCreateView(viewGroup, i));
    }

    @Override
    public void onBindView(TestBean model, Holder holder, int position) {
        // Each bind sets a new listener that replaces the earlier one, so a recycled row reports
        // the position it was last bound to. tvType is not written here, so its text is whatever
        // item_collect defines.
        holder.layout.setOnClickListener(v-> {
            listener.onItemClick(position);
        });
    }

    static class Holder extends BaseHolder{
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layout)
        RelativeLayout layout;
        public Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_collect;
    }
}
