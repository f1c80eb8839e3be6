/*
 * Shows HomeBean.TeachersBean entries as rows with a cover image and a name, on top of the shared
 * MBaseAdapter base. The base adapter supplies the list, the count and the default row view. This
 * class fills each holder and limits how many rows are shown.
 */
package com.torlenex.k12study.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.HomeBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.GlideUtil;

public class AdapterTeacher extends MBaseAdapter<HomeBean.TeachersBean, AdapterTeacher.Holder> {

    Context context;

    public AdapterTeacher(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int viewType) {
        return new Holder(defaultOnCreateView(viewGroup, viewType));
    }

    @Override
    public void onBindView(HomeBean.TeachersBean model, Holder holder, int position) {
        // GlideUtil loads the teacher's image into the cover, with the mipmap header icon passed
        // as the fallback image.
        GlideUtil.load(_Context, model.getImage(),R.mipmap.icon_teacher_header, holder.ivCover);
        holder.tvTitle.setText(model.getName());
        holder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    // Show at most six teachers
    @Override
    public int getItemCount() {
        // With 10 teachers this returns 6, with 4 it returns 4, and with an empty list it returns
        // 0.
        return getListCount() <= 6 ? getListCount() : 6;
    }



    @Override
    public int setItemViewRes(int viewType) {
        // Every view type uses the same item_teacher_home layout.
        return R.layout.item_teacher_home;
    }

    public class Holder extends BaseHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public Holder(View view) {
            super(view);
        }
    }

}
