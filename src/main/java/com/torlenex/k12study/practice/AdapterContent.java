/*
 * Shows a fixed three-row list in which each row's position is also its view type, so row 0 uses
 * item_content0, row 1 uses item_content1 and row 2 uses item_content2. onCreateViewHolder picks a
 * holder class by view type, and onBindViewHolder routes each holder by that class to its own bind
 * method.
 */
package com.torlenex.k12study.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.AnswerBean;
import com.dordafen.lib.base.BaseHolder;

import org.xutils.common.util.LogUtil;

public class AdapterContent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private AnswerBean model;


    public AdapterContent(Context ctx, AnswerBean model) {
        mContext = ctx;
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.e("view type:" + viewType);
        // Types 3 and above use item_content3.
        if (viewType == 0) {
            return new Holder0(LayoutInflater.from(mContext).inflate(R.layout.item_content0, parent, false));
        } else if (viewType == 1) {
            return new Holder1(LayoutInflater.from(mContext).inflate(R.layout.item_content1, parent, false));
        } else if (viewType == 2) {
            return new Holder2(LayoutInflater.from(mContext).inflate(R.layout.item_content2, parent, false));
        } else {
            return new Holder3(LayoutInflater.from(mContext).inflate(R.layout.item_content3, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by position, so it matches whatever
        // onCreateViewHolder built for that type.
        if (holder instanceof Holder0) {
            bindContent0((Holder0) holder);
        } else if (holder instanceof Holder1) {
            bindContent1((Holder1) holder);
        } else if (holder instanceof Holder2) {
            bindContent2((Holder2) holder);
        } else if (holder instanceof Holder3) {
            bindContent3((Holder3) holder);
        }
    }

    private void bindContent0(Holder0 holder) {
    }

    private void bindContent1(Holder1 holder) {
    }

    private void bindContent2(Holder2 holder) {
    }

    private void bindContent3(Holder3 holder) {
    }

    @Override
    public int getItemCount() {
        // Always three rows whatever the model holds, so positions and view types run from 0 to 2.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, which is also its view type.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holder0, Holder1 and Holder3 only pass their inflated view to BaseHolder and have no bound
     * fields.
     */
    static class Holder0 extends BaseHolder {

        public Holder0(View itemView) {
            super(itemView);

        }
    }

    static class Holder1 extends BaseHolder {

        public Holder1(View itemView) {
            super(itemView);

        }
    }

    /**
     * AdapterContent$Holder2_ViewBinding assigns these two fields from the item view.
     */
    static class Holder2 extends BaseHolder {
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.rvPoint)
        RecyclerView rvPoint;

        public Holder2(View itemView) {
            super(itemView);

        }
    }

    static class Holder3 extends BaseHolder {

        public Holder3(View itemView) {
            super(itemView);

        }
    }
}
