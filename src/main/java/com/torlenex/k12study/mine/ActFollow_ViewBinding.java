/*
 * Binds ActFollow's annotated views: the constructor finds each view in the source view, which
 * defaults to the window's decor view, assigns it to the activity's fields, and attaches debounced
 * click listeners to the three filter layouts that forward to onViewClicked. unbind reverses this,
 * clearing the fields and detaching the listeners.
 */
package com.torlenex.k12study.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class ActFollow_ViewBinding implements Unbinder {
  private ActFollow target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090274;

  private View view7f090285;

  private View view7f0902ad;

  public ActFollow_ViewBinding(ActFollow target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActFollow_ViewBinding(final ActFollow target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the quoted text names the field in the
    // error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onViewClicked'");
    target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
    view7f090274 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_grade, "field 'layoutGrade' and method 'onViewClicked'");
    target.layoutGrade = Utils.castView(view, R.id.layout_grade, "field 'layoutGrade'", LinearLayout.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sub, "field 'layoutSub' and method 'onViewClicked'");
    target.layoutSub = Utils.castView(view, R.id.layout_sub, "field 'layoutSub'", LinearLayout.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActFollow target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.layoutSearch = null;
    target.tvCity = null;
    target.layoutCity = null;
    target.tvGrade = null;
    target.layoutGrade = null;
    target.tvSub = null;
    target.layoutSub = null;
    target.rv = null;
    target.smartRefresh = null;

    // Removing the listeners drops their references back to the activity.
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
  }
}
