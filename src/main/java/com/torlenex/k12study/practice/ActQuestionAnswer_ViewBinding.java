/*
 * Connects an ActQuestionAnswer activity to its layout: required views are looked up by id into
 * the activity's fields, and btnVip's clicks go through a debouncing listener to the activity's
 * no-argument onViewClicked(). Only btnVip has a listener, so it alone is held here for unbind().
 * unbind() nulls the fields, detaches that listener and throws if called twice.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class ActQuestionAnswer_ViewBinding implements Unbinder {
  private ActQuestionAnswer target;

  private View viewBtnVip;

  /**
   * Looks in the decor view, so the activity's content view must be set first; ActQuestionAnswer
   * binds from initMain().
   */
  public ActQuestionAnswer_ViewBinding(ActQuestionAnswer target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActQuestionAnswer_ViewBinding(final ActQuestionAnswer target, View source) {
    this.target = target;

    View view;
    // Any id below that is missing from the layout makes its lookup throw IllegalStateException
    // with the field name, ending the bind.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btnVip, "field 'btnVip'", Button.class);
    viewBtnVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rlVip, "field 'rlVip'", RelativeLayout.class);
    // llEmpty is taken as a plain View, so any view type under ll_empty works.
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind() {
    ActQuestionAnswer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.layoutSearch = null;
    target.rv = null;
    target.smartRefresh = null;
    target.btnVip = null;
    target.rlVip = null;
    target.llEmpty = null;

    // Removing the listener releases the activity captured by the anonymous class.
    viewBtnVip.setOnClickListener(null);
    viewBtnVip = null;
  }
}
