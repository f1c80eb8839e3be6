/*
 * Connects the fields of ActStudentInfoEdit to views in its layout and routes taps to its
 * onViewClicked method. The constructor looks up each view by id under a source view, casts it to
 * the field's type and stores it on the target. Clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked and are kept in private fields of this
 * class. unbind reverses this by clearing every target field and detaching each stored listener,
 * and it may run only once. The one-argument constructor uses the activity window's decor view as
 * the lookup root.
 */
package com.torlenex.k12study.mine.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActStudentInfoEdit_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private ActStudentInfoEdit target;

    /**
     * Views that carry a click listener, kept so unbind can detach them. btnTeacher, layout_area
     * and btnCommit are held only here, with no field on the target.
     */
    private View layoutHeadView;
    private View layoutSexView;
    private View layoutBirthView;
    private View layoutCityView;
    private View layoutRoleView;
    private View layoutGradeView;
    private View layoutSchoolView;
    private View layoutDateView;
    private View layoutPwdView;
    private View btnTeacherView;
    private View layoutAreaView;
    private View btnCommitView;

    /**
     * Searches the whole window, so it must be called after the activity's content view is set.
     */
    public ActStudentInfoEdit_ViewBinding(ActStudentInfoEdit target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups of required ids throw when a view is missing or has the wrong type, so the layout
     * must contain every view bound here.
     */
    public ActStudentInfoEdit_ViewBinding(final ActStudentInfoEdit target, View source) {
        this.target = target;

        // Reused for each clickable view. It is found untyped first, so the same instance can be
        // cast into the target field and also stored for unbind.
        View view;
        // back gets only its reference stored here; no click handler is attached to it in this
        // class.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // The description string appears in the error text if the id is missing or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.layout_head, "field 'layoutHead' and method 'onViewClicked'");
        target.layoutHead = Utils.castView(view, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        layoutHeadView = view;
        // DebouncingOnClickListener ignores further taps until its reset is posted on the main
        // thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click handler passes the tapped view on unchanged, so onViewClicked has to
                // tell the sources apart by their id.
                target.onViewClicked(p0);
            }
        });
        // Text fields and rows without a click handler are bound directly with a type check and
        // get no listener.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onViewClicked'");
        target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
        layoutSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBorn = Utils.findRequiredViewAsType(source, R.id.tv_born, "field 'tvBorn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_birth, "field 'layoutBirth' and method 'onViewClicked'");
        target.layoutBirth = Utils.castView(view, R.id.layout_birth, "field 'layoutBirth'", RelativeLayout.class);
        layoutBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onViewClicked'");
        target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", RelativeLayout.class);
        layoutCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
        target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", RelativeLayout.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_role, "field 'layoutRole' and method 'onViewClicked'");
        target.layoutRole = Utils.castView(view, R.id.layout_role, "field 'layoutRole'", RelativeLayout.class);
        layoutRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_grade, "field 'layoutGrade' and method 'onViewClicked'");
        target.layoutGrade = Utils.castView(view, R.id.layout_grade, "field 'layoutGrade'", RelativeLayout.class);
        layoutGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
        target.layoutClass = Utils.findRequiredViewAsType(source, R.id.layout_class, "field 'layoutClass'", RelativeLayout.class);
        // Cast to TextView, so the target field must be declared as TextView or a supertype of it.
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_school, "field 'layoutSchool' and method 'onViewClicked'");
        target.layoutSchool = Utils.castView(view, R.id.layout_school, "field 'layoutSchool'", RelativeLayout.class);
        layoutSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvArea is filled from id et_area; the clickable row layout_area is wired
        // further down without a field.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'tvArea'", TextView.class);
        target.startSchool = Utils.findRequiredViewAsType(source, R.id.start_school, "field 'startSchool'", TextView.class);
        // The tap on layout_date goes to onViewClicked; startSchool just above is bound without a
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
        target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", RelativeLayout.class);
        layoutDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the row and its click route are bound for layout_pwd.
        view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layoutPwd' and method 'onViewClicked'");
        target.layoutPwd = Utils.castView(view, R.id.layout_pwd, "field 'layoutPwd'", RelativeLayout.class);
        layoutPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.layoutQq = Utils.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", RelativeLayout.class);
        // btnTeacher, layout_area and btnCommit are bound only for their clicks, so the target has
        // no field for them.
        view = Utils.findRequiredView(source, R.id.btnTeacher, "method 'onViewClicked'");
        btnTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_area, "method 'onViewClicked'");
        layoutAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActStudentInfoEdit target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the check above catches any later call.
        this.target = null;

        // Nulls every target field so the activity no longer references views of the released
        // layout.
        target.back = null;
        target.ivHead = null;
        target.layoutHead = null;
        target.etNickname = null;
        target.layoutNickname = null;
        target.etName = null;
        target.layoutName = null;
        target.tvSex = null;
        target.layoutSex = null;
        target.tvBorn = null;
        target.layoutBirth = null;
        target.tvCity = null;
        target.layoutCity = null;
        target.etIntro = null;
        target.layoutIntro = null;
        target.tvRole = null;
        target.layoutRole = null;
        target.tvGrade = null;
        target.layoutGrade = null;
        target.etClass = null;
        target.layoutClass = null;
        target.etSchool = null;
        target.layoutSchool = null;
        target.tvArea = null;
        target.startSchool = null;
        target.layoutDate = null;
        target.layoutPwd = null;
        target.etPhone = null;
        target.layoutPhone = null;
        target.etQq = null;
        target.layoutQq = null;

        // Each stored view loses its listener, which references the target, before the view
        // reference is dropped. These fields are non-null here because the constructor either sets
        // all of them or throws.
        layoutHeadView.setOnClickListener(null);
        layoutHeadView = null;
        layoutSexView.setOnClickListener(null);
        layoutSexView = null;
        layoutBirthView.setOnClickListener(null);
        layoutBirthView = null;
        layoutCityView.setOnClickListener(null);
        layoutCityView = null;
        layoutRoleView.setOnClickListener(null);
        layoutRoleView = null;
        layoutGradeView.setOnClickListener(null);
        layoutGradeView = null;
        layoutSchoolView.setOnClickListener(null);
        layoutSchoolView = null;
        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
        layoutPwdView.setOnClickListener(null);
        layoutPwdView = null;
        btnTeacherView.setOnClickListener(null);
        btnTeacherView = null;
        layoutAreaView.setOnClickListener(null);
        layoutAreaView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
