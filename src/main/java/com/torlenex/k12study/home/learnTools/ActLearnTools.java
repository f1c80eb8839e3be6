/*
 * Runs three lookup tools behind one input box, chosen by a tab: unit conversion, formula search
 * and translation. A tab selection goes through selectTool, which stores the tool in mTool, clears
 * the old input and results, and switches between the unit list and the rich-text result. The
 * query button calls query, which checks the input, builds the parameters and path for the current
 * tool and posts them. A conversion answer goes to the unit adapter; any other answer goes to the
 * rich-text view.
 */
package com.torlenex.k12study.home.learnTools;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Learning tools: unit conversion (a value and its unit, answered with the value in every unit of
 * the same kind, shown by AdapterUnitResult), formula lookup and Chinese-English translation.
 */
public class ActLearnTools extends ActBase {

    /**
     * Tool codes equal the tab positions, since the tabs are added in this order and onTabSelected
     * passes tab.getPosition() straight to selectTool.
     */
    private static final int TOOL_CONVERTER = 0;
    private static final int TOOL_FORMULA = 1;
    private static final int TOOL_TRANSLATE = 2;

    private int mTool = TOOL_CONVERTER;
    private EditText mEtInput;
    private EditText mEtUnit;
    private FlexibleRichTextView mTvResult;
    private AdapterUnitResult mAdapter;

    @Override
    public int setViewRes() {
        return R.layout.act_learn_tools;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mEtInput = findViewById(R.id.etInput);
        mEtUnit = findViewById(R.id.etUnit);
        mTvResult = findViewById(R.id.tvResult);
        RecyclerView rvResult = findViewById(R.id.rvResult);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterUnitResult(this);
        rvResult.setAdapter(mAdapter);

        TabLayout tabs = findViewById(R.id.tab_tools);
        tabs.addTab(tabs.newTab().setText("单位换算"));
        tabs.addTab(tabs.newTab().setText("公式查询"));
        tabs.addTab(tabs.newTab().setText("中英翻译"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTool(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.btnQuery).setOnClickListener(v -> query());
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection never reaches it; this call sets up the converter layout by hand.
        selectTool(TOOL_CONVERTER);
    }

    private void selectTool(int tool) {
        mTool = tool;
        mEtInput.setText("");
        // For example, tool 1 gets the formula hint. The unit box and the result list are visible
        // only for the converter, and the text result only for the other two tools.
        mEtInput.setHint(tool == TOOL_CONVERTER ? "请输入数值" : tool == TOOL_FORMULA ? "请输入公式名称，如：圆的面积" : "请输入要翻译的内容");
        mEtUnit.setVisibility(tool == TOOL_CONVERTER ? View.VISIBLE : View.GONE);
        findViewById(R.id.rvResult).setVisibility(tool == TOOL_CONVERTER ? View.VISIBLE : View.GONE);
        mTvResult.setVisibility(tool == TOOL_CONVERTER ? View.GONE : View.VISIBLE);
        mAdapter.reset(null);
        mTvResult.setText("");
    }

    private void query() {
        String input = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            showToast("请输入内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        String path;
        // The converter needs both a value and a unit; an empty unit stops here with a toast,
        // before any request is made.
        if (mTool == TOOL_CONVERTER) {
            String unit = mEtUnit.getText().toString().trim();
            if (TextUtils.isEmpty(unit)) {
                showToast("请输入单位");
                return;
            }
            map.put("value", input);
            map.put("unit", unit);
            path = K12HttpUtil.API.DO_CONVERTER;
        } else if (mTool == TOOL_FORMULA) {
            map.put("keyword", input);
            path = K12HttpUtil.API.FORMULA;
        } else {
            map.put("content", input);
            path = K12HttpUtil.API.TRANSLATE;
        }
        // The tool is captured now so that OnSuccess can drop an answer that arrives after the
        // user has switched tabs, by which time selectTool has changed mTool and cleared the
        // views.
        final int tool = mTool;
        Post(getDialog(), K12HttpUtil.urlDecorate(path, map), SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String message, ODataPage page, Object data) {
                if (tool != mTool) {
                    return;
                }
                if (tool == TOOL_CONVERTER) {
                    // The data is an object of unit → value.
                    mAdapter.reset(StringUtil.json2List(String.valueOf(data)));
                } else {
                    // Formula and translation answers are passed through StringUtil.showImg, and
                    // its title is what the rich-text view shows.
                    mTvResult.setText(StringUtil.showImg(String.valueOf(data)).getTitle());
                }
            }

            @Override
            public void OnFailure(String message) {
                showToast(message);
            }
        });
    }
}
