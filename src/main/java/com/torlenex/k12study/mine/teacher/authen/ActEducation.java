/*
 * Edits the education record entirely on the device. initMain refills the three fields from an
 * earlier EduBean if one was passed. commit checks that all fields are filled, then hands the
 * trimmed values back to the caller; no network request is made in this class.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.teacher.authen.bean.EduBean;
import com.dordafen.lib.base.ActBase;

/**
 * 学历认证: school, major and degree. It returns them (extra "eduInfo") with result code 2, and takes them
 * back in the same extra; the school can be looked up in ActSchool.
 */
public class ActEducation extends ActBase {

    private EditText etSchool;
    private EditText etMajor;
    private EditText etDegree;

    @Override
    public int setViewRes() {
        return R.layout.act_education;
    }

    @Override
    public void initMain() {
        etSchool = findViewById(R.id.et_school);
        etMajor = findViewById(R.id.et_major);
        etDegree = findViewById(R.id.et_degree);
        // The extra is null on a first visit, which leaves the fields empty.
        EduBean eduBean = (EduBean) getIntent().getSerializableExtra("eduInfo");
        if (eduBean != null) {
            etSchool.setText(eduBean.getSchool());
            etMajor.setText(eduBean.getMajor());
            etDegree.setText(eduBean.getDegree());
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // GO starts ActSchool. Nothing in this class reads a value back from it, so here the
        // school field is filled only by typing or by the refill above.
        findViewById(R.id.layout_search_school).setOnClickListener(v -> GO(ActSchool.class));
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        String school = etSchool.getText().toString().trim();
        String major = etMajor.getText().toString().trim();
        String degree = etDegree.getText().toString().trim();
        // All three fields must be non-empty after trimming, and a single toast covers any missing
        // one.
        if (TextUtils.isEmpty(school) || TextUtils.isEmpty(major) || TextUtils.isEmpty(degree)) {
            showToast("请填写毕业院校、专业和学历");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("eduInfo", new EduBean(school, major, degree));
        setResult(2, intent);
        finish();
    }
}
