/*
 * A generic RecyclerView adapter base that holds its items in its own ArrayList and passes the
 * framework's create and bind callbacks to abstract hooks. Subclasses give a layout resource per
 * view type (used by defaultOnCreateView), build holders in onCreateView, and bind in onBindView,
 * which receives the item found by position. Most mutators call notifyDataSetChanged.
 * addListNoChange, addOnly and clearDataSet leave the refresh to the caller.
 */
package com.dordafen.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.MTool;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseBaseAdapter<Bean>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context _Context;
    public ArrayList<Bean> _List;
    public LayoutInflater _Inflater;
    public CommonItemClickListener _ItemClickListener;

    public BaseBaseAdapter(Context context) {
        this(context, null, null);
    }

    public BaseBaseAdapter(Context context, CommonItemClickListener _ItemClickListener) {
        this(context, null, _ItemClickListener);
    }

    public BaseBaseAdapter(Context context, Collection<Bean> list) {
        this(context, list, null);
    }
    public BaseBaseAdapter(Context context, Collection<Bean> list, CommonItemClickListener _ItemClickListener) {
        this._Context = context;
        // A new list is always made, so _List is never null even when no collection is passed, and
        // the caller's collection is not kept.
        this._List = new ArrayList<>();
        if (!MTool.isEmptyList(list)) {
            this._List.addAll(list);
        }
        if (_ItemClickListener != null) {
            this._ItemClickListener = _ItemClickListener ;
        }
        // Built once from the context so every defaultOnCreateView call reuses it.
        this._Inflater = LayoutInflater.from(_Context);
    }

    public View defaultOnCreateView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the parent's layout params while letting
        // RecyclerView attach the view itself.
        return _Inflater.inflate(setItemViewRes(viewType), parent, false);
    }

    public abstract int  setItemViewRes(int viewType);

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) ;

    public abstract void onBindView(Bean bean, RecyclerView.ViewHolder holder, int position) ;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(getItem(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return _List.size();
    }

    public boolean isLastItem(int position) {
        // With 5 items only position 4 matches; with an empty list the target is -1, so nothing
        // matches.
        return position == _List.size() - 1;
    }

    public Bean getItem(int position) {
        return _List.get(position);
    }

    public void clearDataSet() {
        // No notify here, so call one before the RecyclerView next reads the count.
        _List.clear();
    }

    public void reset(Collection<Bean> list) {
        _List.clear();
        if (!MTool.isEmptyList(list)) {
            _List.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(Collection<Bean> list) {
        if (!MTool.isEmptyList(list)) {
            _List.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * No notify here; the caller must refresh the view afterwards.
     */
    public void addListNoChange(Collection<Bean> list) {
        if (!MTool.isEmptyList(list)) {
            _List.addAll(list);
        }
    }

    public void add(Bean t) {
        if (t != null) {
            _List.add(t);
        }
        notifyDataSetChanged();
    }

    public void addOnly(Bean t) {
        if (t != null) {
            _List.add(t);
        }
    }

    /**
     * 修改数据集
     */
    public void update(Bean bean, int position) {
        _List.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * 获取数据集
     */
    public Collection<Bean> getList() {
        // Returns the live list, so edits made through it skip notification.
        return _List;
    }


    /**
     * 删除数据集
     */
    public void deleteByChildPosition(int childPosition) {
        // With 3 items only indices 0 to 2 are removed. Other values are ignored, but the view is
        // still refreshed.
        if (childPosition >= 0 && childPosition <= (_List.size() - 1)) {
            _List.remove(childPosition);
        }
        notifyDataSetChanged();
    }
}
