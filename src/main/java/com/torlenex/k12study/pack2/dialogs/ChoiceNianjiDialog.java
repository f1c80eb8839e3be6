/*
 * Lets the user choose a school stage from a horizontal list and then a grade of that stage from a
 * three-column grid. On confirm it reports the chosen grade id and the stage name to an
 * OnClickCallBack. The constructor's gradeId seeds mCurrXueDuanId, which setData matches against
 * the stage ids to mark a stage and default the grade to that stage's first entry. Both adapters
 * share mGradleAllList and mNianJiList with the tap callbacks, which rewrite the checked flags and
 * resend the lists. setData uses the adapters, so it must run after onCreate has created them.
 */
package com.torlenex.k12study.pack2.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.GradleBean;
import com.torlenex.k12study.pack2.adapter.NianjiAdapter;
import com.torlenex.k12study.pack2.adapter.XueDuanAdapter;
import com.torlenex.k12study.pack2.view.ItemDecorationPowerful;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChoiceNianjiDialog extends Dialog {

    Context context;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.rv_xueduan)
    RecyclerView rvXueduan;
    @BindView(R.id.rv_ninaji)
    RecyclerView rvNinaji;
    @BindView(R.id.centerView)
    RelativeLayout centerView;

    private XueDuanAdapter mXueDuanAdapter;
    private NianjiAdapter mNianjiAdapter;
    /**
     * Stage name sent with the grade id on confirm. It stays empty if setData finds no stage with
     * the seeded id.
     */
    private String name="";

    private int mCurrXueDuanId = -1;//当前操作的学段id
    /**
     * Remains -1 when the matched stage has no grades or no stage matched, and confirm then sends
     * -1.
     */
    private int mCurrNianjiId = -1;//当前操作的年级id
    private int mCurrXueduanIndex = 0;//当前操作的学段索引
    private int mCurrNianjiIndex = 0;//当前操作的年级索引

    private ArrayList<GradleBean> mGradleAllList = new ArrayList<>();//所有年级数据//学段----年级
    /**
     * Holds the grades of the selected stage and is cleared and refilled in place on each stage
     * change.
     */
    private ArrayList<GradleBean.GradeBean> mNianJiList = new ArrayList<>();

    public ChoiceNianjiDialog(Context context, int gradeId) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.mCurrXueDuanId = gradeId;

    }

    /**
     * 传递进来数据
     *
     * @param mGradleAllList
     */
    public void setData(ArrayList<GradleBean> mGradleAllList) {
        // The caller's list is assigned without copying, so the checked flags set below are
        // written onto the caller's GradleBean objects.
        this.mGradleAllList = mGradleAllList;
        for (int i = 0; i < this.mGradleAllList.size(); i++) {
            // Example: with mCurrXueDuanId 2 and stage ids 1, 2 and 3, only the second stage is
            // checked, name takes its name and mCurrXueduanIndex becomes 1. If that stage has
            // grades, mCurrNianjiId becomes the id of its first grade.
            this.mGradleAllList.get(i).setChecked(this.mGradleAllList.get(i).getId() == mCurrXueDuanId);
            if (this.mGradleAllList.get(i).getId() == mCurrXueDuanId) {
                name = this.mGradleAllList.get(i).getName();
                mCurrXueDuanId = this.mGradleAllList.get(i).getId();
                mCurrXueduanIndex = i;
            }
            if (this.mGradleAllList.get(i).getId() == mCurrXueDuanId && this.mGradleAllList.get(i).getGrade().size() > 0) {
                mCurrNianjiId = this.mGradleAllList.get(i).getGrade().get(0).getId();
            }
        }
        mNianJiList.clear();
        // If no stage matched, the index keeps its previous value (0 on the first call), so those
        // grades are shown while no stage is checked. An empty stage list makes this get throw.
        mNianJiList.addAll(mGradleAllList.get(mCurrXueduanIndex).getGrade());
        // The first grade is shown checked, which matches the mCurrNianjiId chosen above.
        for (int j = 0; j < mNianJiList.size(); j++) {
            mNianJiList.get(j).setChecked(j == 0);
        }
        // The adapters are created in initView, so calling setData before the dialog is created
        // fails on a null adapter.
        mXueDuanAdapter.setNewData(this.mGradleAllList);
        mNianjiAdapter.setNewData(mNianJiList);
    }

    /**
     * Must be set before confirm is tapped, because onViewClicked calls it without a null check.
     */
    OnClickCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_nianji);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvXueduan.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向滑动。HORIZONTAL
        rvXueduan.addItemDecoration(new ItemDecorationPowerful(0, 0, AutoSizeUtils.dp2px(context, 10)));
        mXueDuanAdapter = new XueDuanAdapter(context);
        rvXueduan.setAdapter(mXueDuanAdapter);
        // Starts with the initially empty list, and setData later supplies the real stages.
        mXueDuanAdapter.setNewData(mGradleAllList);
        mXueDuanAdapter.setOnClickCallBack(new XueDuanAdapter.OnClickCallBack() {
            @Override
            public void onItemChildClickCallBack(int position) {
                // Tapping a stage resets the grade id to that stage's first grade. The grade list
                // is refilled with only the first item marked checked.
                mCurrXueduanIndex = position;
                // Example: tapping position 2 with stage ids 5, 6 and 7 sets mCurrXueDuanId to 7
                // and, if stage 7 has grades, sets mCurrNianjiId to its first grade's id. If it
                // has none, mCurrNianjiId keeps its previous value. The id match runs after the id
                // update at the same index.
                for (int i = 0; i < mGradleAllList.size(); i++) {
                    mGradleAllList.get(i).setChecked(position == i);
                    if (position == i) {
                        name = mGradleAllList.get(i).getName();
                        mCurrXueDuanId = mGradleAllList.get(i).getId();
                        mCurrXueduanIndex = i;
                    }
                    if (mGradleAllList.get(i).getId() == mCurrXueDuanId && mGradleAllList.get(i).getGrade().size() > 0) {
                        mCurrNianjiId = mGradleAllList.get(i).getGrade().get(0).getId();
                    }

                }
                mXueDuanAdapter.setNewData(mGradleAllList);
                mNianJiList.clear();
                mNianJiList.addAll(mGradleAllList.get(position).getGrade());
                for (int j = 0; j < mNianJiList.size(); j++) {
                    mNianJiList.get(j).setChecked(j == 0);
                }
                mNianjiAdapter.setNewData(mNianJiList);
            }
        });
        // Three grades per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvNinaji.setLayoutManager(gridLayoutManager);
        mNianjiAdapter = new NianjiAdapter(context);
        rvNinaji.setAdapter(mNianjiAdapter);
        mNianjiAdapter.setNewData(mNianJiList);
        mNianjiAdapter.setOnClickCallBack(new NianjiAdapter.OnClickCallBack() {
            @Override
            public void onItemChildClickCallBack(int position) {
                mCurrNianjiIndex = position;
                // Only the tapped grade stays checked. The grade id follows it, while name keeps
                // the stage name.
                for (int i = 0; i < mNianJiList.size(); i++) {
                    mNianJiList.get(i).setChecked(position == i);
                }
                mCurrNianjiId = mNianJiList.get(position).getId();
                mNianjiAdapter.setNewData(mNianJiList);

            }
        });
    }

    @OnClick({R.id.close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.close:
                dismiss();
                break;
            case R.id.confirm:
                // Sends the grade id and stage name but does not dismiss the dialog.
                callBack.confirm(mCurrNianjiId,name);
                break;
            default:
                break;
        }
    }


    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void confirm(int mCurrNianjiId,String name);

        void cancel();
    }

}
