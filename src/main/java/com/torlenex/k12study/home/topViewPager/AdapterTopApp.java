/*
 * Shows app entries in a four-column grid and reports taps by app name. The constructor sets the
 * grid layout and attaches the adapter to the given RecyclerView itself, so callers only construct
 * it and call reset. Each cell shows the entry's name and icon resource, and a tap passes the name
 * to the listener.
 */
package com.torlenex.k12study.home.topViewPager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.home.apps.AppBeanAdded;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.inter.CommonItemClickListenerStr;

import java.util.ArrayList;
import java.util.Collection;

import org.xutils.common.util.LogUtil;

public class AdapterTopApp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private CommonItemClickListenerStr mListener;
    /**
     * Backing list read by getItemCount and onBindViewHolder; reset only adds to it.
     */
    private ArrayList<AppBeanAdded> mList;

    public AdapterTopApp(Context context, RecyclerView recyclerView, CommonItemClickListenerStr listener) {
        mLayoutInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        mListener = listener;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderTopApp(mLayoutInflater.inflate(R.layout.item_app_home_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HolderTopApp item = (HolderTopApp) holder;
        AppBeanAdded data = mList.get(position);
        final String appName = data.getName();
        item.appName.setText(appName);
        item.appIcon.setImageResource(data.getIconRes());
        // The name is captured at bind time, so the listener gets the label of the entry bound at
        // that moment instead of re-reading the list by position.
        item.itemView.setOnClickListener(view -> mListener.onItemClick(appName));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void reset(Collection<AppBeanAdded> beans) {
        // A null collection is only logged and leaves the list and display untouched. Otherwise
        // the entries are appended after any existing ones and the whole grid is redrawn.
        if (beans == null) {
            LogUtil.e("数据为空");
        } else {
            mList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    static class HolderTopApp extends BaseHolder {
        @BindView(R.id.appIcon)
        ImageView appIcon;
        @BindView(R.id.appName)
        TextView appName;

        public HolderTopApp(View itemView) {
            super(itemView);
        }
    }
}
