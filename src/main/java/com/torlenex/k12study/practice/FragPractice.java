/*
 * Fragment that shows the frag_test layout and does no setup in initMain.
 */
package com.torlenex.k12study.practice;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.BaseFragment;

public class FragPractice extends BaseFragment {

    @Override
    protected void initMain() {

    }

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_test;
    }

}
