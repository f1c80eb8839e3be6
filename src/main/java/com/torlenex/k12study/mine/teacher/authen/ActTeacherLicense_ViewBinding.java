/*
 * Connects ActTeacherLicense's views to its fields. back and btnCommit become both fields and
 * click sources forwarded to target.onViewClicked, while tvPageTitle, img and rv are fields only.
 * The two listened views are kept here so that unbind can detach them after clearing the
 * activity's five fields.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Binds the views and click handlers of ActTeacherLicense, and unbind() clears them again.
 */
public class ActTeacherLicense_ViewBinding implements Unbinder {
  private ActTeacherLicense target;

  private View backClick;
  private View btnCommitClick;

  /**
   * Uses the window's decor view as the search root, so the activity must set its content view
   * before this runs or the required lookups throw.
   */
  public ActTeacherLicense_ViewBinding(ActTeacherLicense target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActTeacherLicense_ViewBinding(final ActTeacherLicense target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description. The same view is cast to
    // ImageView for the field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // ButterKnife's debounce drops a tap that arrives before the main thread has run the reset
    // posted by the previous accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are typed lookups without listeners; each throws if the id is absent or the view is
    // not of the given class.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActTeacherLicense target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvPageTitle = null;
    target.img = null;
    target.rv = null;
    target.btnCommit = null;

    // Removing the listeners ends their hold on the activity, and then the view references kept
    // here are dropped too.
    backClick.setOnClickListener(null);
    backClick = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
  }
}
