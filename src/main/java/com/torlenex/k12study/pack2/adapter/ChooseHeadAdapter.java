/*
 * Lists pictures in equal-size cells; each cell loads its picture with Glide and shows a check
 * mark when its bean is marked selected. A tap reports the position to the OnclickListenerSelect
 * given to setOnSelectListener. The adapter never changes the selection flags itself, so the mark
 * moves only when the beans are updated and the adapter is refreshed.
 */
package com.torlenex.k12study.pack2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.HeadItemBean;
import com.torlenex.k12study.utils.WonderfulDpPxUtils;
import com.dordafen.lib.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseHeadAdapter extends RecyclerView.Adapter<ChooseHeadAdapter.ViewHodler> {
    private List<HeadItemBean> itemBeans = new ArrayList<>();
    Context context;
    /**
     * Cell height in pixels, given by the caller and applied once to each holder when it is
     * created.
     */
    private int height;

    public ChooseHeadAdapter(Context context, List<HeadItemBean> itemBeans, int height) {
        this.context = context;
        this.itemBeans = itemBeans;
        this.height = height;
    }

    class ViewHodler extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView ivSelect;

        public ViewHodler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            // Each image is sized once at holder creation: 2 px less than height tall, and a
            // further 2 dp narrower; with height 100 and dip2px(2) returning 4, the image is 98 px
            // tall and 94 px wide.
            image.getLayoutParams().height = height - 2;
            image.getLayoutParams().width = (height - 2) - WonderfulDpPxUtils.dip2px(context, 2);
        }
    }


    @Override
    public ViewHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.head_choose_item, null);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler viewHolder, int i) {
        if (itemBeans.get(i).isSelect()) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelect.setVisibility(View.GONE);
        }
        GlideUtil.load(context, itemBeans.get(i).getPicturel(), viewHolder.image);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select is read at tap time with no null check, so it must be set before the
                // first tap.
                select.select(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    OnclickListenerSelect select;

    public void setOnSelectListener(OnclickListenerSelect select) {
        this.select = select;
    }

    public interface OnclickListenerSelect {
        void select(int position);
    }
}
