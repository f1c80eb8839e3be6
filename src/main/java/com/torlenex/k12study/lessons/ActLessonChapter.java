/*
 * Loads a course's learning data once in initMain and hands it to a FragCatalogue placed in
 * layout_content. The request carries the user id, the course id from the extras and courseType.
 * On success, the catalog, price, type, purchase flag and view count go into the fragment's
 * arguments; on failure only a toast appears and the content area stays empty.
 */
package com.torlenex.k12study.lessons;

import android.os.Bundle;
import android.widget.TextView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.LessonDetailBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 章节列表: the chapters of the course (extras id and fname) in FragCatalogue, whose lessons play
 * (or play their free trial while the course isn't bought).
 */
public class ActLessonChapter extends ActBase {

    private int courseId;
    /** Not among the extras; "1" as ActLessonDetailA falls back to. */
    private String courseType = "1";

    @Override
    public int setViewRes() {
        return R.layout.act_lesson_chapter;
    }

    @Override
    public void initMain() {
        // A missing id extra gives -1, which is still sent as courseId.
        courseId = getIntent().getIntExtra("id", -1);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("fname"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        Map<String, Object> par = new HashMap<>();
        par.put("userId", KApp.getUserInfo().getId());
        par.put("courseId", courseId);
        par.put("courseType", courseType);
        String path = K12HttpUtil.urlDecorate("/app/queryKnowledgeCourseToLearn.json?", par);
        Get(getDialog(), path, SHttpUtil.defaultParam(), LessonDetailBean.class, new SHttpUtil.IHttpCallBack<LessonDetailBean>() {
            @Override
            public void OnSuccess(String result, ODataPage page, LessonDetailBean data) {
                Bundle bundle = new Bundle();
                // The catalog is cast to Serializable because the Bundle only takes serializable
                // values here; the cast fails at run time if the returned list type is not
                // serializable.
                bundle.putSerializable("data", (Serializable) data.getCatalog());
                bundle.putInt("courseId", courseId);
                bundle.putString("courseType", courseType);
                bundle.putString("price", data.getPayPrice());
                bundle.putString("type", data.getType());
                bundle.putInt("buyed", data.getBuyed());
                bundle.putString("views", data.getViews());
                FragCatalogue fragment = new FragCatalogue();
                fragment.setArguments(bundle);
                // commitAllowingStateLoss lets the fragment be placed even when the response
                // arrives after the activity's state has been saved, where commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commitAllowingStateLoss();
            }

            @Override
            public void OnFailure(String e) {
                showToast(R.string.load_failure);
            }
        });
    }
}
