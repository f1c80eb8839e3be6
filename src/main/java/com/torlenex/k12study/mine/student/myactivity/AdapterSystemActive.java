/*
 * RecyclerView adapter for SystemActiveBean.ListBean rows in the item_system_active layout. For
 * each row, onBindView fills the Holder's time, title and cover views. The Holder's fields are
 * annotated with their view ids and are filled by AdapterSystemActive$Holder_ViewBinding.
 */
package com.torlenex.k12study.mine.student.myactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SystemActiveBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;

public class AdapterSystemActive extends MBaseAdapter<SystemActiveBean.ListBean, AdapterSystemActive.Holder> {

    public AdapterSystemActive(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(SystemActiveBean.ListBean bean, Holder holder, int position) {
        // Converts the end time with MDateUtils and appends the fixed suffix 到期 ("expires"). The
        // title is shown in the view named tvStatus.
        holder.tvTime.setText(MDateUtils.longToStringDateYMD_HMS(bean.getEndTime()) + "到期");
        holder.tvStatus.setText(bean.getTitle());
        // Passes the context, the bean's image value, the lib_img_default drawable and the target
        // view to GlideUtil.
        GlideUtil.load(_Context, bean.getImgs(), R.drawable.lib_img_default, holder.ivCover);
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_system_active;
    }

    /**
     * Each field must match a view id in item_system_active, or the binding throws when the row is
     * created.
     */
    static class Holder extends BaseHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        public Holder(View view) {
            super(view);
        }
    }
}
