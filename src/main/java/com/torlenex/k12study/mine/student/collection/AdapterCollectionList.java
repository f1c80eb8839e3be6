/*
 * RecyclerView adapter that shows TestBean items in rows built from the item_collect_list layout.
 * MBaseAdapter drives it: setItemViewRes supplies the row layout, and onCreateView wraps the view
 * from defaultOnCreateView in a Holder.
 */
package com.torlenex.k12study.mine.student.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.TestBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;

public class AdapterCollectionList extends MBaseAdapter<TestBean, AdapterCollectionList.Holder> {

    public AdapterCollectionList(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(TestBean bean, Holder holder, int position) {

    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_collect_list;
    }

    /**
     * Holder declares no fields, so onBindView has nothing of its own to fill; it only gives the
     * adapter its concrete holder type.
     */
    static class Holder extends BaseHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
