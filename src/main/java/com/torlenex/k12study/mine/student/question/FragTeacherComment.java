/*
 * Shows a teacher's user reviews in a tab. initPage reads a TeacherDetailBean from the "data"
 * argument, binds the views, attaches an AdapterComment to the list, writes the review count and
 * positive rate into the header, and hands the comments to the adapter. onDestroy releases the
 * bindings.
 */
package com.torlenex.k12study.mine.student.question;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterComment;
import com.torlenex.k12study.beans.TeacherDetailBean;
import com.dordafen.lib.base.BaseLazyFragment;
import com.dordafen.lib.widget.MRecyclerView;

public class FragTeacherComment extends BaseLazyFragment {
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    @BindView(R.id.good_rate)
    TextView goodRate;
    @BindView(R.id.rv)
    MRecyclerView rv;

    private Unbinder mUnbinder;
    private AdapterComment mAdapter;

    @Override
    public void initPage() {
        TeacherDetailBean data = (TeacherDetailBean) getArguments().getSerializable("data");

        // Binding has to come before any use of tvCommend, goodRate or rv, since those fields stay
        // null until it runs.
        mUnbinder = ButterKnife.bind(this,_rootView);

        mAdapter = new AdapterComment(_baseActivity);
        rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rv.setAdapter(mAdapter);

        // With three comments this reads "用户评价(3)", and a rate of 98 gives "好评率98%".
        tvCommend.setText("用户评价("+data.getCommentInfo().size()+")");
        goodRate.setText("好评率"+data.getRate()+"%");

        mAdapter.addList(data.getCommentInfo());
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
        return R.layout.frag_teacher_comment;
    }
}
