/*
 * Runs the cart screen: it loads the user's cart from the server, feeds the list to
 * AdapterShoppingCar and mirrors the adapter's selection in the bottom bar. Every selection change
 * reaches the lambda built in initMain, which recolors the collect and delete buttons and rewrites
 * the count and total. The select-all checkbox drives setSelectedAll. Buying, deleting and
 * collecting all send the adapter's comma-joined id string. A load runs from initMain,
 * pull-to-refresh, the registered action and a successful delete, and each successful load resets
 * the checkbox, labels and selection.
 */
package com.torlenex.k12study.shoppingCar;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.beans.ShopCarBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class FragShoppingCar extends BaseFragment {
    @BindView(R.id.statusBar)
    View mStatusBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.checkbox)
    RoundCheckBox checkbox;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.layout_buy)
    LinearLayout layoutBuy;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mRefreshLayout;
    private AdapterShoppingCar mAdapter;
    private ShopCarBean mShopCarBean;
    private String allPrice;

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_shopping_car;
    }

    private Unbinder unbinder;

    @Override
    protected void initMain() {
        // Binding comes first because every later step in initMain touches the bound views. The
        // Unbinder is kept for onDestroyView.
        unbinder=ButterKnife.bind(this, _rootView);
        KApp.setStatusBarHeightLinear(mStatusBar);
        // The lambda reads mAdapter, which is assigned just below. This works because the lambda
        // only runs after a selection change.
        AdapterShoppingCar adapterShoppingCar = new AdapterShoppingCar(_baseActivity, (index) -> {
            // The button colors depend on whether any id is selected, the same test delete and
            // addShoppingCar use as their guard.
            if (mAdapter.hasSelectItem() > 0) {
                tvCollect.setBackgroundColor(Color.parseColor("#FDD689"));
                tvDelete.setBackgroundColor(Color.parseColor("#64A8FF"));
            } else {
                tvCollect.setBackgroundColor(Color.parseColor("#CCCCCC"));
                tvDelete.setBackgroundColor(Color.parseColor("#999999"));
            }
            Log.e("hm---选择", "" + mAdapter.getTotalPrice());
            checkbox.setText("已选择(" + mAdapter.hasSelectItem() + ")");
            tvPriceAll.setText("¥" + mAdapter.getTotalPrice());

        });
        mAdapter = adapterShoppingCar;
        mRecyclerView.setAdapter(adapterShoppingCar);

        initListener();
        getData();
    }

    private void initListener() {
        // reload the cart when this action is broadcast
        addAction(2008, s -> {
            getData();
        });

        // Select-all changes item flags, ids and the adapter total, and tells the adapter's
        // listener, as a toggle does.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The label is written after setSelectedAll so it shows the sum just computed.
            // setSelectedAll also calls the adapter listener, which sets the same label.
            mAdapter.setSelectedAll(isChecked);
            if (isChecked) {
                tvPriceAll.setText("¥" + mAdapter.getTotalPrice());
            } else {
                tvPriceAll.setText("¥0");
            }
        });
        // Only pull-to-refresh is enabled. It reruns getData, whose callbacks end the refresh
        // whether the request succeeds or fails.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            getData();
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // KApp.getUserInfo() must return a user here. The id goes into the query string built by
        // urlDecorate.
        map.put("userId", KApp.getUserInfo().getId());
        String url = K12HttpUtil.urlDecorate("/app/my/shoppingCar.json?", map);

        Post(getDialog(), url, SHttpUtil.defaultParam(), ShopCarBean.class, new SHttpUtil.IHttpCallBack<ShopCarBean>() {


            @Override
            public void OnSuccess(String code, ODataPage pages, ShopCarBean shopCarBean) {
                // Both finish calls run on success and on failure, so the refresh indicator stops
                // either way.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mShopCarBean = shopCarBean;
                allPrice = mShopCarBean.getTotalPrice();
                // If select-all was checked, unchecking it fires its listener, which runs
                // setSelectedAll(false) on the old list. The labels are then reset and the new
                // list replaces the old one.
                checkbox.setChecked(false);
                checkbox.setText("已选择(0)");
                tvPriceAll.setText("¥0");
                // The adapter's reset also clears its selected ids and price.
                mAdapter.reset(shopCarBean.getList());
            }

            @Override
            public void OnFailure(String error) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                showToast(error);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, so no view field may be used after this. A second call
        // throws.
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.tvEdit, R.id.tvFinish, R.id.tv_buy, R.id.tv_collect, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                showEditView();
                break;
            case R.id.tvFinish:
                showPayView();
                break;
            case R.id.tv_buy:
                mAdapter.getSelectIds();
                // ActOrderPay receives the selection as the "ids" extra in the getSelectIds
                // format, such as "5,12,".
                NEXT(new Intent(_baseActivity, ActOrderPay.class)
                        .putExtra("ids", mAdapter.getSelectIds()));
                break;
            case R.id.tv_collect:
                // Collect and delete open a confirm dialog only when an id is selected. Otherwise
                // a toast asks the user to pick items.
                if (mAdapter.hasSelectItem() > 0) {
                    new AlertDialog.Builder(_baseActivity)
                            .setMessage("确定要把商品移到我的收藏夹吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                addShoppingCar();
                            }).setNegativeButton("取消", (dialog, which) -> {
                    })
                            .create().show();
                } else {
                    showToast("请选择商品");
                }
                break;
            case R.id.tv_delete:
                if (mAdapter.hasSelectItem() > 0) {
                    new AlertDialog.Builder(_baseActivity)
                            .setMessage("确定删除商品吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                delete();

                            }).setNegativeButton("取消", (dialog, which) -> {
                    })
                            .create().show();
                } else {
                    showToast("请选择商品");
                }
                break;
        }
    }

    private void delete() {
        if (mAdapter.hasSelectItem() < 1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        // ids is the comma-joined string, trailing comma included, sent as a single query value.
        map.put("ids", mAdapter.getSelectIds());
        String url = K12HttpUtil.urlDecorate("/app/my/shoppingRemove.json?", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), ShopCarBean.class, new SHttpUtil.IHttpCallBack<ShopCarBean>() {
            @Override
            public void OnSuccess(String code, ODataPage pages, ShopCarBean t) {
                showToast("删除成功");
                // A full reload after deleting, which clears the selection.
                getData();
            }

            @Override
            public void OnFailure(String error) {
                showToast("删除失败");
            }
        });
    }

    private void addShoppingCar() {
        if (mAdapter.hasSelectItem() < 1) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("ids", mAdapter.getSelectIds());
        String url = K12HttpUtil.urlDecorate("/app/course/collection.json?", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), ShopCarBean.class, new SHttpUtil.IHttpCallBack<ShopCarBean>() {
            @Override
            public void OnSuccess(String code, ODataPage pages, ShopCarBean shopCarBean) {
                // A successful collect leaves the cart and selection as they are; only delete
                // reloads.
                showToast("收藏成功");
            }

            @Override
            public void OnFailure(String error) {
                showToast("收藏失败");
            }
        });
    }

    /**
     * Pay mode shows the Edit button and hides the collect and delete bar. The buy bar is not
     * toggled here.
     */
    private void showPayView() {
        tvEdit.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        layoutEdit.setVisibility(View.GONE);
    }

    private void showEditView() {
        tvEdit.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        layoutEdit.setVisibility(View.VISIBLE);
    }

}
