/*
 * Shows a list of named grade groups, each row holding a three-column grid of grade entries.
 * onBindViewHolder gives each group's grade list to a new AdapterGradeInside, together with the
 * row position and the form string, so clicks in the inner grid can report which group they came
 * from. Holder sets up the grid layout once for each row view it creates.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.GradeAll;
import com.dordafen.lib.base.BaseHolder;

import java.util.List;

public class AdapterGrade extends RecyclerView.Adapter<com.torlenex.k12study.lessons.AdapterGrade.Holder> {

    private List<GradeAll> mList;

    private Context mContext;
    private String form;

    public AdapterGrade(Context mContext, List<GradeAll> data,String form) {
        this.mList = data;
        this.mContext = mContext;
        this.form = form;
    }

    @Override
    public com.torlenex.k12study.lessons.AdapterGrade.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade, parent, false);

        return new com.torlenex.k12study.lessons.AdapterGrade.Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GradeAll bean = mList.get(position);

        // A new inner adapter is built on every bind, so a reused row never keeps the previous
        // group's entries.
        holder.mRv.setAdapter(new AdapterGradeInside(mContext, bean.getGrade(),position,form));

        holder.mTv.setText(bean.getName());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so RecyclerView pools
        // holders per position.
        return position;
    }

    public class Holder extends BaseHolder {

        @BindView(R.id.tv)
        TextView mTv;

        @BindView(R.id.rv)
        RecyclerView mRv;

        public Holder(View itemView) {
            super(itemView);
            // mRv must already be bound when super returns, since it is used right away; mContext
            // comes from the enclosing adapter.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setAutoMeasureEnabled(true);
            mRv.setLayoutManager(manager);
            mRv.setNestedScrollingEnabled(false);


        }
    }
}
