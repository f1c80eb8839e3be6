/*
 * Lists knowledge points from an UploadImgBackBean, with the same flow as the recommended list.
 * initMain binds the views, reads the "data" argument and shows the first entry's knowledge.
 * setData later replaces the content with another entry chosen by index. It relies on
 * mAdapterPoint, which exists only after initMain.
 */
package com.torlenex.k12study.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.KnowledgeBean;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.home.errorBook.AdapterPoint;
import com.dordafen.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragPoint extends BaseFragment {

    private Unbinder unbinder;
     @BindView(R.id.rvPoint)
     RecyclerView mRvPoint;
    private List<KnowledgeBean> mListPoint = new ArrayList<>();
    private AdapterPoint mAdapterPoint;
    UploadImgBackBean mBackBean;


        @Override
        protected void initMain() {
            unbinder = ButterKnife.bind(this, _rootView);
            mBackBean = (UploadImgBackBean) getArguments().get("data");
            mListPoint.clear();
            // The first entry is shown until setData picks another; an empty list throws here.
            mListPoint.addAll(mBackBean.getList().get(0).getKnowledge());
            mAdapterPoint = new AdapterPoint(_baseActivity, mListPoint);
            mRvPoint.setLayoutManager(new LinearLayoutManager(_baseActivity));
            mRvPoint.setAdapter(mAdapterPoint);
        }


        public void setData(UploadImgBackBean backBean,int len){

            this.mBackBean = backBean;
            mListPoint.clear();
            // Refills the same list object the adapter was built with before passing it to reset.
            mListPoint.addAll(mBackBean.getList().get(len).getKnowledge());
            mAdapterPoint.reset(mListPoint);

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }

        @Override
        protected int setupLayoutRes() {
            return R.layout.frag_point2;
        }
    }
