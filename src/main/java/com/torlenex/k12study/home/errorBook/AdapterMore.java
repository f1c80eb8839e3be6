/*
 * Lists RecommendBean items, each with a name, a difficulty tag and a practice button whose tap
 * goes to the CommonItemClickListener with the row's position. The base MBaseAdapter holds the
 * context and collection and calls onCreateView and onBindView. The tag's text is the item's
 * degree string, and its background depends on whether that string equals EnumDegree.EASY's.
 */
package com.torlenex.k12study.home.errorBook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RecommendBean;
import com.torlenex.k12study.enums.EnumDegree;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;

import java.util.Collection;

public class AdapterMore extends MBaseAdapter<RecommendBean, AdapterMore.Holder> {
    /**
     * Kept here because the base constructor used takes only the context and the collection.
     */
    private CommonItemClickListener listener;

    public AdapterMore(Context context, Collection<RecommendBean> collection, CommonItemClickListener mBaseClickListener) {
        super(context, collection);
        listener = mBaseClickListener;
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_text_more;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(this.defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(RecommendBean bean, Holder mHolder, final int position) {
        mHolder.mTvTitle.setText(bean.getName());
        // The click listener is set before the degree check, so rows with no degree can still be
        // tapped.
        mHolder.mBtnPractice.setOnClickListener(view -> listener.onItemClick(position));
        // Items without a degree show an empty tag with no background.
        if (bean.getDegree() == null) {
            mHolder.mIvLevel.setText("");
            mHolder.mIvLevel.setBackground(null);
            return;
        }
        String degree = bean.getDegree();
        mHolder.mIvLevel.setText(degree);
        // Example: a degree equal to EnumDegree.EASY.getDegreeString() gets bg_blue; any other
        // non-null degree gets bg_purple.
        if (bean.getDegree().equals(EnumDegree.EASY.getDegreeString())) {
            mHolder.mIvLevel.setBackground(_Context.getResources().getDrawable(R.drawable.bg_blue));
        } else {
            mHolder.mIvLevel.setBackground(_Context.getResources().getDrawable(R.drawable.bg_purple));
        }
    }

    static
    class Holder extends BaseHolder {
        @BindView(R.id.ivLevel)
        TextView mIvLevel;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.btnPractice)
        View mBtnPractice;

        public Holder(final View view) {
            super(view);
        }
    }
}
