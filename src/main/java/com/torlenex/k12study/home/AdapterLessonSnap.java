/*
 * Builds item_lesson_1 rows whose holder fields are filled by ButterKnife annotations through the
 * generated binding class. getItemCount returns zero, so RecyclerView asks for no rows and
 * onBindViewHolder is never called with a position.
 */
package com.torlenex.k12study.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.BaseHolder;

public class AdapterLessonSnap
        extends RecyclerView.Adapter<AdapterLessonSnap.Holder> {

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_1, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps every position on its own pool of holders.
        return position;
    }

    public class Holder extends BaseHolder {

        /**
         * Each annotated field needs a matching view of the stated type in item_lesson_1, or
         * binding fails.
         */
        @BindView(R.id.tvType)
        TextView mTvType;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvDate)
        TextView mTvDate;
        @BindView(R.id.tv1)
        TextView mTv1;
        @BindView(R.id.tvPrice)
        TextView mTvPrice;
        @BindView(R.id.tvOldPrice)
        TextView mTvOldPrice;
        @BindView(R.id.layoutImg)
        LinearLayout mLayoutImg;
        @BindView(R.id.btnBuy)
        TextView mBtnBuy;
        @BindView(R.id.progress)
        ProgressBar mProgress;
        @BindView(R.id.tvProgress)
        TextView mTvProgress;

        public Holder(View view) {
            super(view);
        }

    }
}
