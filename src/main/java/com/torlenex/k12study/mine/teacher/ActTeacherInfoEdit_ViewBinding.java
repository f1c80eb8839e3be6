/*
 * Wires the teacher profile edit form to its activity. Every field-backed view is found once in
 * the root and stored on the activity, and the clickable rows get debounced listeners that all
 * call the same onViewClicked, which must tell them apart by view id. The seven listening views
 * are also held here so that unbind can detach them. unbind nulls the activity's fields first,
 * then removes the listeners, and throws if called a second time.
 */
package com.torlenex.k12study.mine.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Binds the views of ActTeacherInfoEdit and routes clicks on the seven rows of its @OnClick list to
 * onViewClicked; unbind() clears them again.
 */
public class ActTeacherInfoEdit_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings are already
     * gone.
     */
    private ActTeacherInfoEdit target;

    /**
     * The binding's own references to the clickable rows, separate from the activity's fields, so
     * unbind can still reach them after nulling those fields.
     */
    private View viewLayoutHead;
    private View viewLayoutSex;
    private View viewLayoutBirth;
    private View viewLayoutCity;
    private View viewLayoutSub;
    private View viewLayoutRole;
    private View viewLayoutGrade;

    public ActTeacherInfoEdit_ViewBinding(ActTeacherInfoEdit target) {
        // Uses the window's decor view as root, which holds the form only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public ActTeacherInfoEdit_ViewBinding(final ActTeacherInfoEdit target, View source) {
        this.target = target;

        // One local is reused for each clickable row: it is looked up, cast into the field, stored
        // for unbind, then given its listener.
        View view;
        // back and ivHead are bound as fields only; no listener is attached to them here.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // missing, and castView throws when the view is not a RelativeLayout. A layout edit that
        // drops or changes a row therefore fails at bind time.
        view = Utils.findRequiredView(source, R.id.layout_head, "field 'layoutHead' and method 'onViewClicked'");
        target.layoutHead = Utils.castView(view, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        viewLayoutHead = view;
        // ButterKnife's debouncing listener drops a second click that arrives while another is
        // still pending, so a fast double tap on a row calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text inputs etNickname, etName, etIntro, etOrgan, etPhone and etQq are bound without
        // listeners.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onViewClicked'");
        target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
        viewLayoutSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBorn = Utils.findRequiredViewAsType(source, R.id.tv_born, "field 'tvBorn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_birth, "field 'layoutBirth' and method 'onViewClicked'");
        target.layoutBirth = Utils.castView(view, R.id.layout_birth, "field 'layoutBirth'", RelativeLayout.class);
        viewLayoutBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onViewClicked'");
        target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", RelativeLayout.class);
        viewLayoutCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
        target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", RelativeLayout.class);
        // layoutPwd is bound as a field only; unlike the seven rows, no listener is set on it
        // here.
        target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_sub, "field 'layoutSub' and method 'onViewClicked'");
        target.layoutSub = Utils.castView(view, R.id.layout_sub, "field 'layoutSub'", RelativeLayout.class);
        viewLayoutSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_role, "field 'layoutRole' and method 'onViewClicked'");
        target.layoutRole = Utils.castView(view, R.id.layout_role, "field 'layoutRole'", RelativeLayout.class);
        viewLayoutRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grade row is the last listening row; everything bound after it is a field only.
        view = Utils.findRequiredView(source, R.id.layout_grade, "field 'layoutGrade' and method 'onViewClicked'");
        target.layoutGrade = Utils.castView(view, R.id.layout_grade, "field 'layoutGrade'", RelativeLayout.class);
        viewLayoutGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOrgan = Utils.findRequiredViewAsType(source, R.id.et_organ, "field 'etOrgan'", EditText.class);
        target.layoutOrgan = Utils.findRequiredViewAsType(source, R.id.layout_organ, "field 'layoutOrgan'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.layoutQq = Utils.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", RelativeLayout.class);
        // tvSex, tvGrade and tvSub are bound at the end although their rows come earlier. The
        // order here does not matter, since each lookup is independent.
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and nulls the field at once, so a repeated unbind throws
        // instead of running twice.
        ActTeacherInfoEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 28 fields set in the constructor is nulled here; a field added to one list
        // must be added to the other.
        target.back = null;
        target.ivHead = null;
        target.layoutHead = null;
        target.etNickname = null;
        target.layoutNickname = null;
        target.etName = null;
        target.layoutName = null;
        target.layoutSex = null;
        target.tvBorn = null;
        target.layoutBirth = null;
        target.tvCity = null;
        target.layoutCity = null;
        target.etIntro = null;
        target.layoutIntro = null;
        target.layoutPwd = null;
        target.layoutSub = null;
        target.tvRole = null;
        target.layoutRole = null;
        target.layoutGrade = null;
        target.etOrgan = null;
        target.layoutOrgan = null;
        target.etPhone = null;
        target.layoutPhone = null;
        target.etQq = null;
        target.layoutQq = null;
        target.tvSex = null;
        target.tvGrade = null;
        target.tvSub = null;

        // Listeners are removed from the held views before their references are dropped, so a
        // click arriving after unbind no longer reaches the activity.
        viewLayoutHead.setOnClickListener(null);
        viewLayoutHead = null;
        viewLayoutSex.setOnClickListener(null);
        viewLayoutSex = null;
        viewLayoutBirth.setOnClickListener(null);
        viewLayoutBirth = null;
        viewLayoutCity.setOnClickListener(null);
        viewLayoutCity = null;
        viewLayoutSub.setOnClickListener(null);
        viewLayoutSub = null;
        viewLayoutRole.setOnClickListener(null);
        viewLayoutRole = null;
        viewLayoutGrade.setOnClickListener(null);
        viewLayoutGrade = null;
    }
}
