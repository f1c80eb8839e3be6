/*
 * Adapter for the four-column grid of added apps, whose rows can be reordered by dragging and
 * removed by tapping their delete area. A drag swaps the two entries in the backing list and
 * reports the move, so the list order follows the screen. addItem inserts before the last entry,
 * which is where 更多 sits in the default list, and rows named 更多 show no delete control. getList
 * hands out the live backing list, and that list is what the screen saves.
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

public class AdapterAppsAdded extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private ArrayList<AppBeanAdded> mList;
    private Context mContext;
    private ItemDragHelperCallBack mItemDragHelperCallBack;

    public AdapterAppsAdded(Context context, RecyclerView rvAppsAdded) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = new ArrayList<>();
        this.mItemDragHelperCallBack = new ItemDragHelperCallBack((fromPosition, toPosition) -> {
            Collections.swap(mList, fromPosition, toPosition);
            //刷新移动位置
            notifyItemMoved(fromPosition, toPosition);
        });
        // The touch helper drives the callback above; the callback is kept in a field so its total
        // count can be updated as rows are added.
        new ItemTouchHelper(mItemDragHelperCallBack).attachToRecyclerView(rvAppsAdded);
        //配置为4列
        rvAppsAdded.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvAppsAdded.setAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderApp(mLayoutInflater.inflate(R.layout.item_app_added, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HolderApp holderApp = (HolderApp) holder;
        AppBeanAdded appBeanAdded = mList.get(position);
        String name = appBeanAdded.getName();
        holderApp.appName.setText(name);
        holderApp.appIcon.setImageResource(appBeanAdded.getIconRes());
        // Each bind writes the row's current position into sort, which is the order value the
        // screen later saves.
        appBeanAdded.setSort(position);
        //最后一项更多
        if (name.equals("更多")) {
            holderApp.ivDel.setVisibility(View.GONE);
            // Holders are recycled and may still carry a delete listener from a previous row, so
            // the listener is cleared here.
            holderApp.delete.setOnClickListener(null);
        } else {
            holderApp.ivDel.setVisibility(View.VISIBLE);
            //删除
            holderApp.delete.setOnClickListener(v -> removeItem(holderApp.getAdapterPosition()));
        }
    }

    /**
     * The position is the row's current one, which a drag changes without a rebind.
     */
    private void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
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
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.dividerRight)
        View dividerRight;
        @BindView(R.id.dividerBottom)
        View dividerBottom;
        @BindView(R.id.iv_del)
        View ivDel;

        public HolderApp(View view) {
            super(view);
        }
    }

    /**
     * 添加项目
     *
     * @param bean
     */
    public void addItem(AppBeanAdded bean) {
        // Inserting at size − 1 puts the new app just before the last row: [A, B, 更多] becomes [A,
        // B, new, 更多]. An empty list gives index −1, and add throws IndexOutOfBoundsException.
        mList.add(mList.size() - 1, bean);
        notifyDataSetChanged();
        mItemDragHelperCallBack.setTotalCount(mList.size());
    }

    /**
     * 判断添加列表里面是否存在
     *
     * @param name
     * @return
     */
    public boolean existBean(String name) {
        // Linear scan using exact, case-sensitive name equality.
        for (AppBeanAdded appBean : mList) {
            if (appBean.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void reset(Collection<AppBeanAdded> beans) {
        // Appends to whatever is already held rather than replacing it.
        mList.addAll(beans);
        notifyDataSetChanged();
        mItemDragHelperCallBack.setTotalCount(mList.size());
    }

    public ArrayList<AppBeanAdded> getList(){
        return  mList;
    }
}
