package com.torlenex.k12study.acts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.HelperBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;

public class AdapterQues extends MBaseAdapter<HelperBean.HelpsBean.NewsListBean, AdapterQues.Holder> {

    public AdapterQues(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(HelperBean.HelpsBean.NewsListBean o, Holder hd, int p) {
        // Only the title is written here; layoutItem is bound on the holder but this method does
        // not touch it.
        hd.tvText.setText(o.getTitle());
    }

    /**
     * AdapterQues$Holder_ViewBinding fills these fields through the tv_text and layout_item ids.
     */
    static class Holder extends BaseHolder {

        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_server_ques;
    }
}
