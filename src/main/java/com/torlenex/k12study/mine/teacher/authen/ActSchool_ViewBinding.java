/*
 * Binds ActSchool's search field and list by id and sends cancel taps to onViewClicked. unbind
 * clears those fields and the listener and throws if called twice.
 */
package com.torlenex.k12study.mine.teacher.authen;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActSchool_ViewBinding implements Unbinder {
  private ActSchool target;

  private View cancelClick;

  public ActSchool_ViewBinding(ActSchool target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSchool_ViewBinding(final ActSchool target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The cancel view has no field in the activity, so it is held here only for unbind to remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelClick = view;
    // Debounced listener, so repeated taps within one frame reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActSchool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.listView = null;

    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
