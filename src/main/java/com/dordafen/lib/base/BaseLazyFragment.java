package com.dordafen.lib.base;

/**
 * A fragment that loads on its first show: its view (setFragContentViewRes()) is made with the others,
 * and initPage() runs the first time the fragment is resumed while visible to the user (the current page
 * of a pager, not hidden).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean mLoaded;

    public abstract int setFragContentViewRes();

    public abstract void initPage();

    @Override
    protected int setupLayoutRes() {
        return setFragContentViewRes();
    }

    @Override
    protected void initMain() {
        mLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    private void loadIfShown() {
        if (!mLoaded && _rootView != null && isResumed() && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            initPage();
        }
    }
}
