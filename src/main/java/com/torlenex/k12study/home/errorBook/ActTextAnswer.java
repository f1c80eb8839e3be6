/*
 * Fills act_text_answer from the ErrorBean.ListBean passed as the "data" extra: date, question,
 * options, answer and analysis, with the rich-text parts passed through StringUtil.showImg.
 * Without a bean it shows a placeholder, hides the show-answer button and binds nothing more.
 * initAnswer decides whether the answer shows at once; a subclass can override it to wait for the
 * button, because showAnswer reveals layoutAnswer and hides the button.
 */
package com.torlenex.k12study.home.errorBook;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ErrorBean;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.utils.MDateUtils;

/**
 * A wrong question of the error book (extra "data", an ErrorBean.ListBean) with its options, answer
 * and analysis.
 */
public class ActTextAnswer extends ActBase {

    /**
     * Protected so subclasses can read the question after initMain; it is null when the extra is
     * absent.
     */
    protected ErrorBean.ListBean mBean;

    @Override
    public int setViewRes() {
        return R.layout.act_text_answer;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mBean = (ErrorBean.ListBean) getIntent().getSerializableExtra("data");
        FlexibleRichTextView tvQuestion = findViewById(R.id.tvQuestion);
        // Returning here also skips the button listener and initAnswer, so nothing can reveal the
        // empty answer block.
        if (mBean == null) {
            tvQuestion.setText("暂无题目");
            findViewById(R.id.btnShowAnswer).setVisibility(View.GONE);
            return;
        }
        ((TextView) findViewById(R.id.tvDate)).setText(MDateUtils.longToStringDate7(mBean.getCreateTime()));
        tvQuestion.setText(StringUtil.showImg(StringUtil.getString(mBean.getTitle())).getTitle());
        // Options are filled only when present; otherwise tvOptions keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(mBean.getOption())) {
            ((FlexibleRichTextView) findViewById(R.id.tvOptions))
                    .setText(StringUtil.showImg(StringUtil.toJson(mBean.getOption())).getTitle());
        }
        ((TextView) findViewById(R.id.tvAnswer)).setText("答案：" + StringUtil.getString(mBean.getAnswer()));
        ((FlexibleRichTextView) findViewById(R.id.tvAnalysis))
                .setText(StringUtil.showImg(StringUtil.getString(mBean.getAnalysis())).getTitle());
        // Set before initAnswer, so an override that keeps the answer hidden still leaves the
        // button working.
        findViewById(R.id.btnShowAnswer).setOnClickListener(v -> showAnswer());
        // Runs last, after every field has been filled.
        initAnswer();
    }

    /**
     * Here the answer is shown at once.
     */
    protected void initAnswer() {
        showAnswer();
    }

    protected void showAnswer() {
        // Reveals the answer block and hides the button together; calling it again changes
        // nothing.
        findViewById(R.id.layoutAnswer).setVisibility(View.VISIBLE);
        findViewById(R.id.btnShowAnswer).setVisibility(View.GONE);
    }
}
