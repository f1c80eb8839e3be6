/*
 * Displays the rebate entries of a RebateBean, passed in the fragment's arguments under "data", in
 * a vertical list. Nothing is loaded from the network, and without a bean the list stays empty.
 * The ButterKnife binding made in initMain is released in onDestroy.
 */
package com.torlenex.k12study.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RebateBean;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.widget.MRecyclerView;

public class FragRebateRecord extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.rv)
    MRecyclerView rv;

    private AdapterRebateRecord mAdapter;

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_rebate_record;
    }

    @Override
    protected void initMain() {
        // getArguments() must not be null here, and the cast needs the stored value to be a
        // RebateBean or null.
        RebateBean rebateBean=(RebateBean)getArguments().getSerializable("data");
        unbinder = ButterKnife.bind(this, _rootView);
        rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
        mAdapter=new AdapterRebateRecord(_baseActivity);
        rv.setAdapter(mAdapter);
        if(rebateBean!=null){
            // Only the rebate list is shown; the withdrawal list carried by the same bean is
            // displayed by FragWithDrawRecord.
            mAdapter.reset(rebateBean.getRebateList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
