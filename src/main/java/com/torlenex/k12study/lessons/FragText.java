/*
 * Shows the RecommendBean list from the arguments; tapping a row opens ActZuoti with that row's
 * id, degree and name.
 */
package com.torlenex.k12study.lessons;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RecommendBean;
import com.torlenex.k12study.home.errorBook.AdapterMore;
import com.torlenex.k12study.practice.ActZuoti;
import com.dordafen.lib.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class FragText extends BaseLazyFragment {

    @BindView(R.id.rvMore)
    RecyclerView mRvMore;


    private Unbinder unbinder;
    private AdapterMore mAdapterMore;
    private List<RecommendBean> mListMore = new ArrayList<>();

    @Override
    public int setFragContentViewRes() {
        return R.layout.frag_text;
    }

    @Override
    public void initPage() {
        unbinder = ButterKnife.bind(this, _rootView);

        List<RecommendBean> mRecommendBean = (List<RecommendBean>) getArguments().getSerializable("data");

        // The adapter starts with the empty mListMore, and the real rows arrive through reset
        // below. The click lambda reads mAdapterMore only when a tap occurs, and by then the field
        // has been assigned.
        mAdapterMore = new AdapterMore(_baseActivity, mListMore,
                position -> ActZuoti.open(_baseActivity, mAdapterMore.getItem(position).getId(),
                        mAdapterMore.getItem(position).getDegree(), 1, 2, mAdapterMore.getItem(position).getName()));
        mRvMore.setLayoutManager(new LinearLayoutManager(_baseActivity));
        mRvMore.setAdapter(mAdapterMore);
        // The list taken from the "data" argument supplies all the rows.
        mAdapterMore.reset(mRecommendBean);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
