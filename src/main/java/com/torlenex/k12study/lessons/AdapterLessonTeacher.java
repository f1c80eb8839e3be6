/*
 * Lists a lesson's teachers with avatar, name, intro text and a follow button. The button shows
 * the followed state when getGuanzhu is non-null and non-zero, and the follow prompt otherwise.
 * Tapping the avatar opens the teacher's intro screen unless the source type is "sys". Tapping the
 * follow button passes the row position to the OnClickCallBack, which must be set through
 * setOnClickCallBack before any tap.
 */
package com.torlenex.k12study.lessons;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.LessonDetailBean;
import com.torlenex.k12study.mine.student.question.ActTeacherIntro;
import com.dordafen.lib.utils.GlideUtil;

import java.util.List;

public class AdapterLessonTeacher extends RecyclerView.Adapter<LessonTeacherViewholder> {
    Context context;
    List<LessonDetailBean.TeachersBean> data;

    public AdapterLessonTeacher(Context context, List<LessonDetailBean.TeachersBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LessonTeacherViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item layout's own root layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lesson_teacher, null);
        LessonTeacherViewholder viewholder = new LessonTeacherViewholder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(LessonTeacherViewholder viewholder, final int position) {
        final LessonDetailBean.TeachersBean model = data.get(position);

        GlideUtil.load(context, model.getHeadPic(),R.drawable.ic_p_default, viewholder.ivCover);
        viewholder.tvName.setText(model.getNameX());
        viewholder.tvIntro.setText(model.getContent());
        // The null check comes first because getGuanzhu returns a boxed value, and comparing a
        // null to 0 would throw when it is unboxed.
        if (model.getGuanzhu() != null && model.getGuanzhu() != 0) {
            viewholder.ivFollow.setVisibility(View.GONE);
            viewholder.tvFollow.setText("已关注");
            viewholder.layoutFollow.setBackgroundResource(R.drawable.shape_button_blue);
        } else {
            viewholder.layoutFollow.setBackgroundResource(R.drawable.shape_button_yellow);
            viewholder.ivFollow.setVisibility(View.VISIBLE);
            viewholder.tvFollow.setText("关注");
        }
        viewholder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teachers whose source type is "sys" get no intro page, so the tap does nothing.
                if (model.getSourceType() != null && model.getSourceType().equals("sys")) {

                } else {
                    Intent intent = new Intent(context, ActTeacherIntro.class);
                    intent.putExtra("id", model.getIdX());
                    context.startActivity(intent);
                }
            }
        });
        viewholder.layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, so the callback finds the teacher
                // by its index into data.
                callBack.attention(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null, since size is called on it directly.
        return data.size();
    }


    public interface OnClickCallBack {
        void attention(int position);
    }

    OnClickCallBack callBack;

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

}
