/*
 * Screen for editing the home app shortcuts: the top grid holds the added apps, and the bottom
 * grid lists every app that can be chosen. Tapping a choice appends it to the top grid unless an
 * entry with that name is already there. Both grids are filled from the AppManager singleton.
 * Saving writes the added list back through AppManager; leaving any other way skips the save and
 * releases the singleton in onDestroy.
 */
package com.torlenex.k12study.home.apps;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 应用管理页面
 */
public class ActAppsManage extends ActBase {

    @BindView(R.id.rv_appsAdded)
    RecyclerView rvAppsAdded;
    @BindView(R.id.rv_appsManage)
    RecyclerView rvAppsManage;

    private AdapterAppsAdded mAdapterAppsAdded;
    private AdapterAppsManage mAdapterAppsManage;

    private boolean bManageDone;

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.finish).setOnClickListener(v -> manageDone());

        //初始化已经添加列表
        mAdapterAppsAdded = new AdapterAppsAdded(_this, rvAppsAdded);
        mAdapterAppsAdded.reset(AppManager.getInstance().getAppConfig());
        //初始化管理列表
        mAdapterAppsManage = new AdapterAppsManage(_this, rvAppsManage, bean -> {
            //判断添加列表里面是否已经存在
            if (!mAdapterAppsAdded.existBean(bean.getName())) {
                // The sort passed in is the current size, but addItem inserts before the last row
                // and the next bind rewrites sort to the real position: with four rows, the new
                // bean gets sort 4 and lands at index 3.
                AppBeanAdded addedBean = new AppBeanAdded(bean.getName(), bean.getIconRes(), mAdapterAppsAdded.getList().size());
                mAdapterAppsAdded.addItem(addedBean);
            } else {
                showToast("已经添加过了哦");
            }
        });
        mAdapterAppsManage.reset(AppManager.getInstance().getManageBeans());
    }

    @Override
    public int setViewRes() {
        return R.layout.act_func_set;
    }

    private void manageDone() {
        getDialog("保存设置").show();
        //更新管理页面状态
        mAdapterAppsManage.notifyDataSetChanged();
        //更新配置
        AppManager.getInstance().syncCache(mAdapterAppsAdded.getList());
        hideDialog();
        addSubscription(1000, mAdapterAppsAdded.getList());
        //管理结束
        bManageDone = true;
        //结束当前页面
        postFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only manageDone sets this flag, so a saved exit keeps the singleton and its name map.
        if (!bManageDone) {
            //未保存退出时释放应用管理器
            AppManager.getInstance().release();
        }
    }
}
