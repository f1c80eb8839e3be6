/*
 * Shows a teacher's introduction in a tab. initPage reads a TeacherDetailBean.TeacherInfoBean from
 * the "data" argument, binds the views, and copies the name, level, rank name and introduction
 * text into them. onDestroy releases the bindings.
 */
package com.torlenex.k12study.mine.student.question;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.TeacherDetailBean;
import com.dordafen.lib.base.BaseLazyFragment;

public class FragTeacherIntro extends BaseLazyFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_intro)
    TextView tvIntro;

    private Unbinder mUnbinder;

    @Override
    public void initPage() {
        // Unlike the comment and lesson tabs, this one expects the nested teacher-info object
        // under "data", so the caller must pass that type or the cast fails.
        TeacherDetailBean.TeacherInfoBean  data = (TeacherDetailBean.TeacherInfoBean) getArguments().getSerializable("data");
        mUnbinder = ButterKnife.bind(this, _rootView);

        tvName.setText(data.getName());
        // Prefixing "" keeps setText from treating a numeric level as a resource ID.
        tvLevel.setText(""+ data.getUserLevel());
        tvGrade.setText(data.getTeacherRankName());
        tvIntro.setText(data.getContent());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnbinder is only assigned in initPage, which a tab that was never shown has not run.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @Override
    public int setFragContentViewRes() {
        return R.layout.frag_teacher_intro;
    }
}
