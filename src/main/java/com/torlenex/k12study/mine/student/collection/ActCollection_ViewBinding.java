/*
 * Wires ActCollection's back, tvPageTitle and rv fields and its back-click handler to views found
 * by id, and reverses that on unbind. The one-argument constructor looks in the activity window's
 * decor view; the two-argument one takes any root view. After unbind the activity no longer holds
 * the views, and the back view no longer holds a listener that points at the activity.
 */
package com.torlenex.k12study.mine.student.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActCollection_ViewBinding implements Unbinder {
  private ActCollection target;

  private View backClickView;

  public ActCollection_ViewBinding(ActCollection oatarget) {
    this(oatarget, oatarget.getWindow().getDecorView());
  }

  public ActCollection_ViewBinding(final ActCollection target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain a back view; the
    // message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActCollection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the check above.
    this.target = null;

    target.back = null;
    target.tvPageTitle = null;
    target.rv = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
