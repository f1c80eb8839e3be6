/*
 * Shows the KnowledgeBean list passed in the fragment arguments as a vertical list, built when the
 * lazy base class calls initPage.
 */
package com.torlenex.k12study.lessons;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.KnowledgeBean;
import com.torlenex.k12study.home.errorBook.AdapterPoint;
import com.dordafen.lib.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class FragPoint extends BaseLazyFragment {

    @BindView(R.id.rvPoint)
    RecyclerView mRvPoint;

    private Unbinder unbinder;
    private AdapterPoint mAdapterPoint;
    private List<KnowledgeBean> data = new ArrayList<>();

    @Override
    public int setFragContentViewRes() {
        return R.layout.frag_point;
    }

    @Override
    public void initPage() {
        // Binding must come first, because mRvPoint stays null until bind runs.
        unbinder = ButterKnife.bind(this, _rootView);

        // Expects the arguments to hold a serializable List under the key "data". This assignment
        // replaces the empty list the field started with.
        data = (List<KnowledgeBean>) getArguments().getSerializable("data");

        mAdapterPoint = new AdapterPoint(_baseActivity, data);
        mRvPoint.setLayoutManager(new LinearLayoutManager(_baseActivity));
        mRvPoint.setAdapter(mAdapterPoint);
        // reset hands the same argument list to the adapter after it has been attached to the
        // RecyclerView.
        mAdapterPoint.reset(data);

    }


    public void setData(List<KnowledgeBean> data) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in initPage, which a tab never shown doesn't run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
