/*
 * Connects ActCollectionList's annotated fields and back-button handler to the views of a layout,
 * and undoes that on unbind. The constructor looks up each view by id and assigns it straight into
 * the activity's package-private fields; unbind nulls them again and detaches the click listener
 * it set.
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

public class ActCollectionList_ViewBinding implements Unbinder {
  private ActCollectionList target;

  /**
   * Kept so that unbind can remove the click listener attached to the back view.
   */
  private View backClickView;

  public ActCollectionList_ViewBinding(ActCollectionList oatarget) {
    // The single-argument form searches the activity window's decor view, so the content layout
    // must already be set when it runs.
    this(oatarget, oatarget.getWindow().getDecorView());
  }

  public ActCollectionList_ViewBinding(final ActCollectionList target, View source) {
    this.target = target;

    View view;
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
    ActCollectionList target = this.target;
    // A second unbind call fails here instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvPageTitle = null;
    target.rv = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
