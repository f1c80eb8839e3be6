/*
 * Shows a list of pay records on top of MBaseAdapter, one row for each PayRecordBean.ListBean. The
 * base adapter asks setItemViewRes for the row layout, and onCreateView wraps the inflated row in
 * a Holder. onBindView then copies the record's teacher image, name, rank, intro, payment state
 * and creation time into that holder's views. Holder's view fields are filled through
 * AdapterPayRecord$Holder_ViewBinding.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayRecordBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterPayRecord extends MBaseAdapter<PayRecordBean.ListBean, AdapterPayRecord.Holder> {

    public AdapterPayRecord(Context context, CommonItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(PayRecordBean.ListBean data, Holder holder, int position) {
        GlideUtil.load(_Context, data.getTeacherImg(), R.drawable.ic_p_default, holder.ivCover);
        holder.tvName.setText(data.getTeacherName());
        // Prefixing "" makes the rank a String, so setText shows it as text; if the getter returns
        // an int, setText(int) would instead treat it as a string resource ID.
        holder.tvLevel.setText("" + data.getTeacherRank());
        holder.tvGrade.setText(data.getTeacherRankName());
        holder.tvIntro.setText("教师简介：" + data.getContent());
        String state;
        // Only 0 counts as unpaid: 0 shows red "未付款", while 1 or any other value shows the main
        // colour and "已付款". Both branches set the colour because rows are recycled, and a reused
        // row would otherwise keep the previous record's colour.
        if (data.getPayStatus() == 0) {
            holder.tvStatus.setTextColor(_Context.getResources().getColor(R.color.red_fe72));
            state = "未付款";
        } else {
            holder.tvStatus.setTextColor(_Context.getResources().getColor(R.color.main_color));
            state = "已付款";
        }
        holder.tvStatus.setText(state);
        holder.tvDate.setText(MDateUtils.longToStringDateYMD_HMS(data.getCreateTime()));
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_pays_record;
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_grade)
        ImageView ivGrade;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
