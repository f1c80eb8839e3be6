/*
 * Shows the teacher's profile read from the shared KApp.mInfoBean and opens the edit screen; it
 * loads nothing itself. The activity registers with ActMgr when it starts and unregisters on
 * destroy, and it refills every view in onResume.
 */
package com.torlenex.k12study.mine.teacher;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.utils.ActMgr;
import com.torlenex.k12study.utils.StringUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.utils.GlideUtil;

/**
 * 个人资料 of the teacher side: the profile that FragMineTeacher loaded (KApp.mInfoBean), with the way to
 * ActTeacherInfoEdit.
 */
public class ActTeacherInfo extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_teacher_info;
    }

    @Override
    public void initMain() {
        // Paired with removeActivity in onDestroy so that ActMgr does not keep this screen after
        // it is gone.
        ActMgr.getInstance().addActivity(this);
        KApp.setStatusBarHeightLinear(findViewById(R.id.statusBar));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_edit).setOnClickListener(v -> NEXT(new Intent(this, ActTeacherInfoEdit.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filling the views here rather than in initMain redraws the profile each time the screen
        // returns to the front, such as after ActTeacherInfoEdit. It shows whatever KApp.mInfoBean
        // holds at that moment.
        UserInfoBean info = KApp.mInfoBean;
        UserInfoBean.UserBean user = info.getUser();
        GlideUtil.load(this, user.getImage(), R.drawable.ic_placeholder, (ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(StringUtil.getString(user.getUsername()));
        ((TextView) findViewById(R.id.tv_grade)).setText(StringUtil.getString(user.getTeacherRankName()));
        ((TextView) findViewById(R.id.tv_school)).setText(StringUtil.getString(user.getSchool()));
        ((TextView) findViewById(R.id.tv_follow)).setText("关注 " + StringUtil.getString(info.getFollowCount()));
        ((TextView) findViewById(R.id.tv_fans)).setText("粉丝 " + StringUtil.getString(info.getFansCount()));
        ((TextView) findViewById(R.id.tv_teach_grade)).setText(StringUtil.getString(user.getTeacherGradeIds()));
        ((TextView) findViewById(R.id.tv_subject)).setText(StringUtil.getString(user.getTeacherSubject()));
        ((TextView) findViewById(R.id.tv_intro)).setText(StringUtil.getString(user.getContent()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActMgr.getInstance().removeActivity(this);
    }
}
