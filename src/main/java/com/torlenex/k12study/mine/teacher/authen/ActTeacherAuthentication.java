/*
 * Hub for four teacher-verification steps, each opened as a child screen for a result. Whatever a
 * child returns is cached in this activity's fields, passed back to that child when it reopens,
 * and marked by making that step's text view visible. onActivityResult picks the step by result
 * code, not request code. Each child is therefore expected to finish with its own code: 3 ActAuto,
 * 2 ActEducation, 1 ActTeacherLicense, 0 ActHonor.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.teacher.authen.bean.AuthBean;
import com.torlenex.k12study.mine.teacher.authen.bean.EduBean;
import com.dordafen.lib.base.ActBase;

public class ActTeacherAuthentication extends ActBase {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tvYrz1)
    TextView tvYrz1;
    @BindView(R.id.layout_auth)
    RelativeLayout layoutAuth;
    @BindView(R.id.tvYrz2)
    TextView tvYrz2;
    @BindView(R.id.layout_education)
    RelativeLayout layoutEducation;
    @BindView(R.id.tvYrz3)
    TextView tvYrz3;
    @BindView(R.id.layout_teacher_license)
    RelativeLayout layoutTeacherLicense;
    @BindView(R.id.tvYrz4)
    TextView tvYrz4;
    @BindView(R.id.layout_honor)
    RelativeLayout layoutHonor;

    /**
     * Last data returned by ActAuto; while null, no "authInfo" extra is sent.
     */
    private AuthBean authBean;
    /**
     * Both path strings start empty, which tells ActTeacherLicense and ActHonor to show their
     * placeholders instead of parsing earlier results.
     */
    private String TeacherLicenseImgPaths = "";
    private String HonorImgPaths = "";
    private EduBean eduBean;

    @Override
    public int setViewRes() {
        return R.layout.act_teacher_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.layout_auth, R.id.layout_education, R.id.layout_honor, R.id.layout_teacher_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_auth: //实名认证
                Intent intent = new Intent(this, ActAuto.class);
                if (authBean != null) {
                    intent.putExtra("authInfo", authBean);
                }
                // Request codes 3 to 0 mirror the result codes that onActivityResult branches on.
                startActivityForResult(intent, 3);
                break;
            case R.id.layout_education: //学历认证
                Intent intent1 = new Intent(this, ActEducation.class);
                if (eduBean != null) {
                    intent1.putExtra("eduInfo", eduBean);
                }
                startActivityForResult(intent1, 2);

                break;
            case R.id.layout_teacher_license: //教师执照
                Intent intent2 = new Intent(this, ActTeacherLicense.class);
                intent2.putExtra("paths", TeacherLicenseImgPaths);
                startActivityForResult(intent2, 1);
                break;
            case R.id.layout_honor: //荣誉证书
                Intent intent3 = new Intent(this, ActHonor.class);
                intent3.putExtra("paths", HonorImgPaths);
                startActivityForResult(intent3, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is also Activity.RESULT_CANCELED, which a child returns with null data when it
        // finishes without setResult. The null check then keeps HonorImgPaths as it was, and only
        // the log runs.
        if (resultCode == 0) {
            // 荣誉证书
            if (data != null) {
                HonorImgPaths = data.getStringExtra("paths");
                // The marker appears once a child returns data; nothing here hides it again.
                tvYrz4.setVisibility(View.VISIBLE);
            }
            Log.e("onActivityResult", HonorImgPaths);
        } else if (resultCode == 1) {
            // 教师执照
            if (data != null) {
                TeacherLicenseImgPaths = data.getStringExtra("paths");
                tvYrz3.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 2) {
            //学历认证
            if (data != null) {
                // The cast expects the child to put an EduBean under "eduInfo"; another
                // Serializable type there would throw ClassCastException.
                eduBean = (EduBean) data.getSerializableExtra("eduInfo");
                tvYrz2.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 3) {
            //实名认证
            if (data != null) {
                authBean = (AuthBean) data.getSerializableExtra("authInfo");
                tvYrz1.setVisibility(View.VISIBLE);
            }
        }
    }
}
