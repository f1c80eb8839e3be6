/*
 * Shows knowledge points as rows with a cover image, name, view count and play button, and opens
 * the video player when play is tapped. The base MBaseAdapter holds the context and collection and
 * drives onCreateView and onBindView. Items with an empty video path show a toast instead of
 * opening the player.
 */
package com.torlenex.k12study.home.errorBook;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActVideoPlayer;
import com.torlenex.k12study.beans.KnowledgeBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;

import java.util.Collection;

/**
 * 知识点适配器
 */
public class  AdapterPoint extends MBaseAdapter<KnowledgeBean, AdapterPoint.Holder> {
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    private CommonItemClickListener listener;


    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_text_point;
    }

    public AdapterPoint(Context context, Collection<KnowledgeBean> collection) {
        super(context, collection);
    }

    public AdapterPoint(Context context, Collection<KnowledgeBean> colection, CommonItemClickListener listener) {
        super(context, colection);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(this.defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(KnowledgeBean bean, Holder mHolder, final int position) {
        // GlideUtil loads the cover from bean.getPic(). The intro line adds the Chinese words for
        // "classmates have viewed" after the view count, so 25 becomes 25名同学看过.
        GlideUtil.load(_Context, bean.getPic(), mHolder.mIvCover);
        mHolder.mTvTitle.setText(bean.getName());
        mHolder.mTvIntro.setText(bean.getViews() + "名同学看过");
        mHolder.mBtnPlay.setOnClickListener(view -> {
            String video = bean.getVideo();
            // TextUtils.isEmpty counts both null and an empty string as missing, so either one
            // shows the "incorrect play path" toast.
            if (TextUtils.isEmpty(video)) {
                Toast.makeText(_Context, "不正确的播放路径", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("hm---url", video);
                ActVideoPlayer.open(_Context, video, bean.getId(), 1, null, "1", -1, "",
                        bean.getName());
            }
        });
    }

    static
    class Holder extends BaseHolder {

        @BindView(R.id.ivCover)
        ImageView mIvCover;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvIntro)
        TextView mTvIntro;
        @BindView(R.id.btnPlay)
        Button mBtnPlay;

        public Holder(final View view) {
            super(view);
        }
    }
}
