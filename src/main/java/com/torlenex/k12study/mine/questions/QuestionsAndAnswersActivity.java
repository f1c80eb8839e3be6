/*
 * Hosts a two-tab screen in which the mianfei and fufei labels switch a single container between a
 * FreeFragment and a PayFragment. initMain binds the views and then calls initView, which reuses
 * fragments the fragment manager already holds or creates new ones, and adds only the free one.
 * Each label click recolors the labels, hides the visible fragment and then adds or shows the
 * chosen one. currentFragment records which fragment is meant to be visible.
 */
package com.torlenex.k12study.mine.questions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.questions.fragment.FreeFragment;
import com.torlenex.k12study.mine.questions.fragment.PayFragment;
import com.dordafen.lib.base.ActBase;

public class QuestionsAndAnswersActivity extends ActBase {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mianfei)
    TextView mianfei;
    @BindView(R.id.fufei)
    TextView fufei;
    @BindView(R.id.fragment_main)
    FrameLayout fragmentMain;
    FreeFragment freeFragment;
    PayFragment payFragment;
    Fragment currentFragment;

    @Override
    public int setViewRes() {
        return R.layout.activity_questions_and_answers;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.fufei, R.id.mianfei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mianfei:
                switchType(1);
                switchFragment(freeFragment);
                break;
            case R.id.fufei:
                switchType(2);
                switchFragment(payFragment);
                break;
        }
    }

    /**
     * Type 1 highlights mianfei and type 2 highlights fufei; any other value leaves both colors as
     * they were.
     */
    private void switchType(int type) {
        if (type == 1) {
            mianfei.setTextColor(getResources().getColor(R.color.color_base_blue));
            fufei.setTextColor(getResources().getColor(R.color.color_9a));
        } else if (type == 2) {
            mianfei.setTextColor(getResources().getColor(R.color.color_9a));
            fufei.setTextColor(getResources().getColor(R.color.color_base_blue));
        }
    }


    private void initView() {
        // Looking up by tag picks up fragments the manager restored after the activity was
        // recreated, so new copies are created only when none exist.
        freeFragment = (FreeFragment) getSupportFragmentManager().findFragmentByTag("free");
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentByTag("pay");
        if (freeFragment == null) freeFragment = new FreeFragment();
        if (payFragment == null) payFragment = new PayFragment();
        // The pay fragment counts as current only if it is added and not hidden, so its label is
        // highlighted to match.
        currentFragment = payFragment.isAdded() && !payFragment.isHidden() ? payFragment : freeFragment;
        if (currentFragment == payFragment) switchType(2);
        if (!freeFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_main, freeFragment, "free")
                    .commit();
        }
    }

    private void switchFragment(Fragment f) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added the first time it is chosen, under the same tag initView searches
        // for, and is only shown on later switches.
        if (!f.isAdded()) {
            fragmentTransaction
                    .hide(currentFragment)
                    .add(R.id.fragment_main, f, f == freeFragment ? "free" : "pay")
                    .commit();
        } else {
            fragmentTransaction
                    .hide(currentFragment)
                    .show(f)
                    .commit();
        }
        currentFragment = f;
    }
}
