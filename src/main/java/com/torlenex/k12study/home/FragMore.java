/*
 * Shows a list of recommended items taken from an UploadImgBackBean and opens a practice screen
 * for the tapped item. initMain binds views, reads the bean from the "data" argument and fills the
 * list from its first entry. setData later swaps in another entry by index, so it needs initMain
 * to have run first, because that is where the adapter is created. mListMore is the list handed to
 * the adapter, and it is refilled in place.
 */
package com.torlenex.k12study.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RecommendBean;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.home.errorBook.AdapterMore;
import com.torlenex.k12study.practice.ActZuoti;
import com.dordafen.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragMore extends BaseFragment {

    private Unbinder unbinder;
     @BindView(R.id.rvMore)
     RecyclerView mRvMore;
    private List<RecommendBean> mListMore = new ArrayList<>();
    private AdapterMore mAdapterMore;
    private UploadImgBackBean mBackBean;



        @Override
        protected void initMain() {
            unbinder = ButterKnife.bind(this, _rootView);
            mBackBean = (UploadImgBackBean) getArguments().get("data");
            mListMore.clear();
            mListMore.addAll(mBackBean.getList().get(0).getRecommend());
            // A tap at position opens ActZuoti with that item's id, degree and name plus the fixed
            // values 0 and 2. These are read from mListMore at click time, so they follow later
            // setData calls.
            mAdapterMore = new AdapterMore(_baseActivity, mListMore, position -> ActZuoti.open(_baseActivity,
                    mListMore.get(position).getId(), mListMore.get(position).getDegree(), 0, 2, mListMore.get(position).getName()));
            mRvMore.setLayoutManager(new LinearLayoutManager(_baseActivity));
            mRvMore.setAdapter(mAdapterMore);
        }

      public void setData(UploadImgBackBean backBean,int len){
          this.mBackBean = backBean;
          mListMore.clear();
          // len indexes getList(), so a value outside its size throws here.
          mListMore.addAll(mBackBean.getList().get(len).getRecommend());
          mAdapterMore.reset(mListMore);

      }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the bound RecyclerView field after the base class tears down the view.
            unbinder.unbind();
        }

        @Override
        protected int setupLayoutRes() {
            return R.layout.frag_more;
        }
    }
