/*
 * Feeds banner pages from a list of BannerBean entries. Each page is an ImageView built in code
 * that fills the page, and the image at the entry's img address is loaded into it, with
 * lib_img_default given as the fallback picture.
 */
package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.BannerBean;
import com.dordafen.lib.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The pictures of the lessons tab's top banner (/app/ads/list.json), one full-size image a page.
 */
public class ImageAdapter extends BannerAdapter<BannerBean.ListBean, ImageAdapter.Holder> {

    private Context mContext;

    public ImageAdapter(Context context, List<BannerBean.ListBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture to cover the whole page and cuts off whatever overflows,
        // so pictures of different shapes fill pages of the same size.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindView(Holder holder, BannerBean.ListBean data, int position, int size) {
        GlideUtil.load(mContext, data.getImg(), R.drawable.lib_img_default, holder.imageView);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public Holder(ImageView view) {
            super(view);
            // The item view is itself the ImageView, kept as a field so that binding needs no
            // lookup.
            imageView = view;
        }
    }
}
