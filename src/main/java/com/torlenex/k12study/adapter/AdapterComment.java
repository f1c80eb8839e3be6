package com.torlenex.k12study.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.CommentInfoBean;
import com.dordafen.lib.base.BaseAdapterEmpty;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterComment extends BaseAdapterEmpty<CommentInfoBean, AdapterComment.Holder>{

    public AdapterComment(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new Holder(defaultOnCreateView(parent, viewType));
    }

    @Override
    public void onBindView(CommentInfoBean o, Holder h, int position) {
        // Neither part is null-checked, so each bean must carry both a comment and a user info
        // object.
        CommentInfoBean.CommentBean commentBean = o.getComment();
        CommentInfoBean.UserInfoBean userInfoBean = o.getUserInfo();
        // The avatar comes from the user part's image, with ic_placeholder passed alongside it as
        // a drawable.
        GlideUtil.load(_Context, userInfoBean.getImage(), R.drawable.ic_placeholder, h.ivHead);
        h.tvName.setText(userInfoBean.getName());
        h.tvGrade.setText(userInfoBean.getGradeName());
        h.tvAddress.setText(userInfoBean.getSchool());
        // The date shown is the user part's createTime, turned into text by
        // MDateUtils.longToStringDate2; it is not a time taken from the comment part.
        h.tvDate.setText(MDateUtils.longToStringDate2(userInfoBean.getCreateTime()));
        // tvType shows the comment's star level. tvCommend and line are bound but keep whatever
        // the layout gives them.
        h.tvType.setText(commentBean.getStarLevel());
        h.tvContent.setText(commentBean.getContent());
    }

    @Override
    public int setItemViewRes(int viewType) {
        return R.layout.item_comment;
    }

    static class Holder extends BaseHolder{

        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_commend)
        TextView tvCommend;
        @BindView(R.id.line)
        View line;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
