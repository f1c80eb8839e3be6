/*
 * Adapter for the four-column grid of choosable apps. Tapping a row hands its bean to the
 * AppListener supplied by the screen, which decides whether to add it; the adapter itself never
 * changes the added list. Rows can also be dragged, which swaps entries in this adapter's own list
 * only, and manageDone saves just the added list.
 */
package com.torlenex.k12study.home.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.BaseHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AdapterAppsManage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private ArrayList<AppBeanManage> mList;
    private AppListener mAppListener;

    public AdapterAppsManage(Context context, RecyclerView rvManage, AppListener listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mAppListener = listener;
        this.mList = new ArrayList<>();
        new ItemTouchHelper(new ItemDragHelperCallBack((fromPosition, toPosition) -> {
            Collections.swap(mList, fromPosition, toPosition);
            //刷新移动位置
            notifyItemMoved(fromPosition, toPosition);
        })).attachToRecyclerView(rvManage);
        //配置为4列
        rvManage.setLayoutManager(new GridLayoutManager(context, 4));
        rvManage.setAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderApp(mLayoutInflater.inflate(R.layout.item_app_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HolderApp holderApp = (HolderApp) holder;
        AppBeanManage appBeanManage = mList.get(position);
        holderApp.appName.setText(appBeanManage.getName());
        holderApp.appIcon.setImageResource(appBeanManage.getIconRes());

        // The listener is replaced on every bind, so a recycled holder reports the bean it was
        // last bound to rather than an earlier one.
        holderApp.itemView.setOnClickListener(v->{
            mAppListener.onAdd(appBeanManage);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HolderApp extends BaseHolder {
        @BindView(R.id.appIcon)
        ImageView appIcon;
        @BindView(R.id.appName)
        TextView appName;

        public HolderApp(View view) {
            super(view);
        }
    }

    public void reset(Collection<AppBeanManage> beans) {
        // Appends without clearing, so calling reset twice shows each app twice.
        mList.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen and called on the main thread from a row click.
     */
    public interface AppListener {
        void onAdd(AppBeanManage bean);
    }

}
