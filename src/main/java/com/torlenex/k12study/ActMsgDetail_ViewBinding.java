/*
 * Wires ActMsgDetail's three view fields from a source view, routes clicks on the back view to
 * onViewClicked, and undoes all of this in unbind. Both constructors end in the two-argument one.
 */
package com.torlenex.k12study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActMsgDetail_ViewBinding implements Unbinder {
  private ActMsgDetail target;

  private View view2131296367;

  public ActMsgDetail_ViewBinding(ActMsgDetail target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActMsgDetail_ViewBinding(final ActMsgDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The back view is kept so that unbind can remove its click listener.
    view2131296367 = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ActMsgDetail target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvPageTitle = null;
    target.tvContent = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
