/*
 * Lists a teacher's courses in a tab. initPage reads a TeacherDetailBean from the "data" argument,
 * binds the list view, and gives it a vertical LinearLayoutManager and an AdapterLesson. It then
 * hands the course list to the adapter. onDestroy releases the bindings.
 */
package com.torlenex.k12study.mine.student.question;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.TeacherDetailBean;
import com.dordafen.lib.base.BaseLazyFragment;
import com.dordafen.lib.widget.MRecyclerView;

public class FragTeacherLesson extends BaseLazyFragment {
    @BindView(R.id.rv)
    MRecyclerView rv;

    private Unbinder mUnbinder;
    private AdapterLesson mAdapter;

    @Override
    public void initPage() {
        TeacherDetailBean data = (TeacherDetailBean) getArguments().getSerializable("data");

        mUnbinder = ButterKnife.bind(this,_rootView);

        mAdapter = new AdapterLesson(_baseActivity);
        rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rv.setAdapter(mAdapter);
        // The courses are added only after the adapter is attached to rv, and rv can be used only
        // after ButterKnife.bind has run, since the field is null until then.
        mAdapter.addList(data.getCourseInfo());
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
        return R.layout.frag_teacher_lesson;
    }
}
