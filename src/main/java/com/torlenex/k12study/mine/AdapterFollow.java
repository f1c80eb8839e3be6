/*
 * Lists the users being followed, with avatar, name and grade. A row tap reports its position to
 * the Listener. A tap on tvFollow sends the bean's id and the position to a separate
 * OnClickCallBack. That call-back is set after construction through setOnClickCallBack, so
 * tvFollow taps do nothing until it has been set.
 */
package com.torlenex.k12study.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.FollowBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.RoundImageView;

/**
 * The users one follows (ActFollow); each row's "取消关注" hands the user's id and the row to the call-back.
 */
public class AdapterFollow extends MBaseAdapter<FollowBean.ListBean, AdapterFollow.Holder> {

    private final Listener mListener;
    /**
     * Optional: stays null until setOnClickCallBack is called, and is checked on each tap rather
     * than at bind time.
     */
    private OnClickCallBack mCallBack;

    public AdapterFollow(Context context, Listener listener) {
        super(context);
        mListener = listener;
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        mCallBack = callBack;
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
        // The position is captured when the row is bound and is passed unchanged to the Listener.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(position));
        holder.tvFollow.setOnClickListener(v -> {
            // The null check lets the adapter be used without a call-back; a tap then has no
            // effect.
            if (mCallBack != null) {
                mCallBack.refund(bean.getId(), position);
            }
        });
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_follow;
    }

    public interface Listener {
        void onItemClick(int position);

        void onFollow(int position);
    }

    public interface OnClickCallBack {
        /**
         * Gets the server id of the user on the row together with the row index, so the caller can
         * both send a request and find the row.
         */
        void refund(int id, int position);
    }

    static class Holder extends BaseHolder {
        RoundImageView ivHead;
        TextView tvName;
        TextView tvGrade;
        TextView tvFollow;

        Holder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvGrade = view.findViewById(R.id.tv_grade);
            tvFollow = view.findViewById(R.id.tv_follow);
        }
    }
}
