/*
 * Lists followers, each with a round check box, and keeps each row's selection in its own bean, so
 * that hasSelectItem and setSelectedAll read and write the same flag the boxes show. onBindView
 * links the box, the row tap and the bean. Tapping the row flips the box. The box's change
 * listener then writes the bean and reports the position to the Listener. The count and the
 * select-all both run over the whole loaded list (_List), not only the visible rows.
 */
package com.torlenex.k12study.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.FollowBean;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.RoundImageView;

/**
 * The fans of ActFans, each with a check box; a tap toggles the row's selection.
 */
public class AdapterFans extends MBaseAdapter<FollowBean.ListBean, AdapterFans.Holder> {

    /**
     * Gets onItemClick after every change of a box, whether the change came from the box itself or
     * from a row tap.
     */
    private final Listener mListener;

    public AdapterFans(Context context, Listener listener) {
        super(context);
        mListener = listener;
    }

    /** How many rows are selected. */
    public int hasSelectItem() {
        // Returns a count, not a flag. For example, 2 selected beans out of 5 give 2, and an empty
        // list gives 0.
        int n = 0;
        for (FollowBean.ListBean bean : _List) {
            if (bean.isSelected()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Every bean is written before the redraw, because bound boxes only take up the flag when
     * their row is bound again.
     */
    public void setSelectedAll(boolean selected) {
        for (FollowBean.ListBean bean : _List) {
            bean.setSelected(selected);
        }
        // Without this redraw, visible boxes would keep their old checked state while the beans
        // say otherwise.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(FollowBean.ListBean bean, Holder holder, int position) {
        GlideUtil.load(_Context, bean.getImage(), R.drawable.ic_placeholder, holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvGrade.setText(bean.getGradeName());
        // The listener is removed before setChecked because a recycled holder still carries the
        // listener of its previous bean. Setting the state with it attached would write that old
        // bean and fire a false click.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(bean.isSelected());
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.setSelected(isChecked);
            mListener.onItemClick(position);
        });
        // The row tap only flips the box. The box's listener then updates the bean and notifies,
        // so both kinds of tap end in one place.
        holder.itemView.setOnClickListener(v -> holder.checkbox.setChecked(!bean.isSelected()));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_fans;
    }

    public interface Listener {
        void onItemClick(int position);

        void onFollow(int position);
    }

    static class Holder extends BaseHolder {
        RoundCheckBox checkbox;
        RoundImageView ivHead;
        TextView tvName;
        TextView tvGrade;

        Holder(View view) {
            super(view);
            checkbox = view.findViewById(R.id.cb_select);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvGrade = view.findViewById(R.id.tv_grade);
        }
    }
}
