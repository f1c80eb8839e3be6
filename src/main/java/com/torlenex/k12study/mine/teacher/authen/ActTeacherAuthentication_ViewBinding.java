/*
 * Wires ActTeacherAuthentication to its layout. The constructor looks up each required view by id
 * in the given source view and casts it into the target's field. For back and the four step rows,
 * it also installs a debounced listener that forwards the clicked view to onViewClicked, which
 * branches on its id. unbind clears the fields, detaches the five listeners and drops the target,
 * so a second call throws.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActTeacherAuthentication_ViewBinding implements Unbinder {
  private ActTeacherAuthentication target;

  /**
   * Clickable views kept only so unbind can remove their listeners after nulling the activity's
   * fields.
   */
  private View backClick;
  private View layoutAuthClick;
  private View layoutEducationClick;
  private View layoutTeacherLicenseClick;
  private View layoutHonorClick;

  public ActTeacherAuthentication_ViewBinding(ActTeacherAuthentication target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActTeacherAuthentication_ViewBinding(final ActTeacherAuthentication target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout lacking any
    // of these ids cannot bind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Debounced: repeated taps inside one frame reach onViewClicked once, which keeps a row from
    // launching its child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The marker text views are bound without listeners; onActivityResult only toggles their
    // visibility.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvYrz1 = Utils.findRequiredViewAsType(source, R.id.tvYrz1, "field 'tvYrz1'", TextView.class);
    // The shared view local is reused for each clickable view and stored in its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout_auth, "field 'layoutAuth' and method 'onViewClicked'");
    target.layoutAuth = Utils.castView(view, R.id.layout_auth, "field 'layoutAuth'", RelativeLayout.class);
    layoutAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYrz2 = Utils.findRequiredViewAsType(source, R.id.tvYrz2, "field 'tvYrz2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_education, "field 'layoutEducation' and method 'onViewClicked'");
    target.layoutEducation = Utils.castView(view, R.id.layout_education, "field 'layoutEducation'", RelativeLayout.class);
    layoutEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYrz3 = Utils.findRequiredViewAsType(source, R.id.tvYrz3, "field 'tvYrz3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_teacher_license, "field 'layoutTeacherLicense' and method 'onViewClicked'");
    target.layoutTeacherLicense = Utils.castView(view, R.id.layout_teacher_license, "field 'layoutTeacherLicense'", RelativeLayout.class);
    layoutTeacherLicenseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYrz4 = Utils.findRequiredViewAsType(source, R.id.tvYrz4, "field 'tvYrz4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_honor, "field 'layoutHonor' and method 'onViewClicked'");
    target.layoutHonor = Utils.castView(view, R.id.layout_honor, "field 'layoutHonor'", RelativeLayout.class);
    layoutHonorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActTeacherAuthentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw rather than touch fields that are
    // already cleared.
    this.target = null;

    target.back = null;
    target.tvPageTitle = null;
    target.tvYrz1 = null;
    target.layoutAuth = null;
    target.tvYrz2 = null;
    target.layoutEducation = null;
    target.tvYrz3 = null;
    target.layoutTeacherLicense = null;
    target.tvYrz4 = null;
    target.layoutHonor = null;

    // Removing the listeners stops these views from holding the activity through them.
    backClick.setOnClickListener(null);
    backClick = null;
    layoutAuthClick.setOnClickListener(null);
    layoutAuthClick = null;
    layoutEducationClick.setOnClickListener(null);
    layoutEducationClick = null;
    layoutTeacherLicenseClick.setOnClickListener(null);
    layoutTeacherLicenseClick = null;
    layoutHonorClick.setOnClickListener(null);
    layoutHonorClick = null;
  }
}
