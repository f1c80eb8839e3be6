/*
 * Shows one question, passed in as a serialized argument, with its options in a RecyclerView, and
 * tracks which options the user picks. initMain binds the views, builds the option list from the
 * question's JSON option map, and chooses single or multiple selection from the question's type
 * name. The click callback toggles selection, rebuilds the answer string and the done flag, and
 * refreshes the adapter. Callers read isDone, getAnswer and getSelect, all of which expect
 * initMain to have run first.
 */
package com.torlenex.k12study.practice;

import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragTimu extends BaseFragment {
    private Unbinder mUnbinder;
    @BindView(R.id.tv_title)
    FlexibleRichTextView tvTitle;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.flexibleRichImg)
    ImageView flexibleRichImg;

    private AdapterTimuOptions mAdapterTimuOptions;


    /**
     * mUnbinder is null if initMain never ran, so unbind is only called once binding happened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    TimuListBean.TimuBean bean;


    @Override
    protected void initMain() {
        mUnbinder = ButterKnife.bind(this, _rootView);
        // The arguments must carry a Serializable under "bean"; "index" defaults to 0 and is only
        // passed on to the adapter.
        bean = (TimuListBean.TimuBean) getArguments().getSerializable("bean");
        int index = getArguments().getInt("index", 0);
        FlexibleRichTextData data = StringUtil.showImg(bean.getTitle());
        // The title is prefixed with the type name in brackets, for example type name X and title
        // Y give "[X] Y".
        tvTitle.setText("[" + bean.getTypeName() + "] " + data.getTitle());

        String op = bean.getOption();
        listOptions = new ArrayList<>();
        try {
            // The option string is parsed to a JSON object, written back out and parsed again as a
            // string-to-string HashMap. Options are added in the map's iteration order, not in the
            // order written in the JSON. A JSONException is thrown by the parse before any option
            // is added, so malformed JSON leaves the list empty.
            Map<String, String> map = JSONObject.parseObject(JSONObject.parseObject(op).toJSONString(), new TypeReference<HashMap<String, String>>() {
            });
            for (String key : map.keySet()) {
                System.out.println(key + "." + map.get(key));
                TimuOption option = new TimuOption(key, map.get(key));
                // Every option gets the question's full correct answer, not just its own key.
                option.setAnswer(bean.getAnswer());
                listOptions.add(option);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Single-choice and true/false questions use type 1, where at most one option can be
        // selected; every other type name allows several.
        if (bean.getTypeName().equals("单选题")||bean.getTypeName().equals("判断题")) {
            type = 1;
        } else {
            type = 2;
        }
        mAdapterTimuOptions = new AdapterTimuOptions(_baseActivity, index);
        rvOptions.setAdapter(mAdapterTimuOptions);
        mAdapterTimuOptions.reset(listOptions);
        mAdapterTimuOptions.setOnClickCallBack(new AdapterTimuOptions.OnClickCallBack() {
            @Override
            public void click(int index) {
                if (type == 1) {
                    for (int i = 0; i < listOptions.size(); i++) {
                        TimuOption o = listOptions.get(i);
                        if (index == i) {
                            o.setSel(!o.isSel());
                            answer = o.isSel() ? o.abc : "";
                        } else {
                            o.setSel(false);
                        }
                    }
                    da = !answer.equals("");
                    mAdapterTimuOptions.reset(listOptions);
                } else {
                    // Multiple mode: only the clicked option toggles, then answer is rebuilt from
                    // every selected option in list order, each followed by ";", so A and C give
                    // "A;C;".
                    listOptions.get(index).setSel(!listOptions.get(index).isSel());
                    answer = "";
                    for (TimuOption o : listOptions) {
                        if (o.isSel()) {
                            answer += o.abc + ";";
                        }
                    }
                    da = !answer.equals("");
                    mAdapterTimuOptions.reset(listOptions);
                }
            }
        });
    }

    /**
     * True exactly when the last click left a non-empty answer; it stays false until the first
     * click.
     */
    private boolean da = false;
    private int type = 1;// 1单选 2多选
    List<TimuOption> listOptions;
    private String answer = "";
    /**
     * Reused across getSelect calls, so entries accumulate rather than being replaced per call.
     */
    Map<String, String> map = new HashMap<>();

    public boolean isDone() {
        return da;
    }

    public Map<String, String> getSelect() {
        // The value comes from the adapter's getAnswer, not from this fragment's answer field; the
        // key is the question id as a string.
        map.put(bean.getId() + "", mAdapterTimuOptions.getAnswer());
        return map;
    }

    public String getCurseId() {
        return bean.getId() + "";
    }

    /**
     * Strips the trailing separator of a multiple answer, turning "A;C;" into "A;C". A single
     * answer such as "B", or "", comes back unchanged.
     */
    public String getAnswer() {
        String daanStr;
        if (answer.contains(";")) {
            daanStr = answer.substring(0, answer.length() - 1);
        } else {
            daanStr = answer;
        }
        Log.e("hm---daAn", daanStr);
        return daanStr;
    }


    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_timu;
    }

    /**
     * One option row: abc is the option key from the JSON map, desc its text, sel whether it is
     * currently chosen, and answer the question's correct answer copied in by initMain.
     */
    public static class TimuOption {
        private String abc;
        private String desc;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        private boolean sel;

        private String answer;

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public TimuOption() {

        }

        public TimuOption(String abc, String desc) {
            this.abc = abc;
            this.desc = desc;
        }

        public String getAbc() {
            return abc;
        }

        public void setAbc(String abc) {
            this.abc = abc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
