package com.torlenex.k12study.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;

public class AdapterImgs extends MBaseAdapter<String, AdapterImgs.Holder> {

    /**
     * Must be set before any close icon is tapped, because the click handler calls it without a
     * null check.
     */
    OnClickCallBack callBack;

    public interface OnClickCallBack {
        void OnClick(int position);
    }

    public AdapterImgs(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }


    @Override
    public void onBindView(String item, Holder hd, int p) {
        GlideUtil.load(_Context, item, hd.iv);
        hd.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("hm---daa", "adsffad" + p);
                // p is the position from bind time, and that is the value the callback receives.
                callBack.OnClick(p);
            }
        });
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_img;
    }

    public class Holder extends BaseHolder {
        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.close)
        ImageView close;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
