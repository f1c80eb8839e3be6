/*
 * Shows one question from an uploaded-image result: the question title, its formatted options and
 * its analysis, plus the answer once the button is pressed. initMain binds the views and must run
 * before setData, because setData writes to those views. The result bean from the "data" argument
 * and the current index are kept, so the answer button can read the same question that is on
 * screen.
 */
package com.torlenex.k12study.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.AnswerBean;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.utils.BaseUtils;
import com.dordafen.lib.base.BaseFragment;

public class FragAnswer extends BaseFragment {

    @BindView(R.id.tvQuestion)
    TextView mTvQuestion;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.layout2)
    LinearLayout mLayout2;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.btnAnswer)
    Button mBtnAnswer;
    @BindView(R.id.tvAnswer)
    TextView mTvAnswer;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.tvAnswer2)
    TextView mTvAnswer2;
    @BindView(R.id.tvAnswer3)
    TextView mTvAnswer3;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.iv2)
    ImageView mIv2;

    private Unbinder unbinder;
    /**
     * Kept after initMain so the answer button can read the list again; it is never replaced by
     * setData.
     */
    private UploadImgBackBean mBackBean;
    /**
     * Index of the question being shown, set by setData and read by the answer button.
     */
    private int mPos;


    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_answer2;
    }

    @Override
    protected void initMain() {
        unbinder = ButterKnife.bind(this, _rootView);

        Bundle bundle = getArguments();
        // Arguments must hold an UploadImgBackBean under "data", and its list must have at least
        // one entry, because index 0 is shown first.
        mBackBean = (UploadImgBackBean) bundle.get("data");
        setData(mBackBean, 0);
    }

    public void setData(UploadImgBackBean backBean, int pos) {
        mPos = pos;

        // pos must be within the list; the options go through BaseUtils.getOptions before they are
        // shown.
        AnswerBean bean = backBean.getList().get(pos);
        mTvQuestion.setText(bean.getTitle());
        mTvAnswer.setText(BaseUtils.getOptions(bean.getOptions()));
        mTvAnswer2.setText(bean.getAnalysis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initMain; the field is set there, so this depends on
        // initMain having run.
        unbinder.unbind();
    }

    @OnClick({R.id.btnAnswer, R.id.iv1, R.id.iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAnswer:
                // Reads the answer from the stored result at the current index, so it matches the
                // question that setData showed last.
                mTvAnswer3.setText("答案：" + mBackBean.getList().get(mPos).getAnswer());
                break;
            case R.id.iv1:

                break;
            case R.id.iv2:

                break;
        }
    }


}
