/*
 * Wires the answer screen's views into a FragAnswer instance and later undoes that. The
 * constructor looks up each view in source by resource id and stores it in the matching target
 * field. It also gives the button and both layouts a click listener that passes the clicked view
 * to target.onViewClicked, so one handler serves all three and tells them apart by the view.
 * unbind can run once after the constructor: it nulls the fields and detaches the listeners.
 */
package com.torlenex.k12study.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragAnswer_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private FragAnswer target;

  /**
   * Kept apart from target.mBtnAnswer so unbind can still remove the listener after it has cleared
   * the target's fields.
   */
  private View btnAnswerView;

  private View layout1View;

  private View layout2View;

  public FragAnswer_ViewBinding(final FragAnswer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when source has no view with
    // this id or the view is of another type, so a layout without these ids fails at bind time.
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'mTvQuestion'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'mTvAnswer'", TextView.class);
    target.mTvAnswer2 = Utils.findRequiredViewAsType(source, R.id.tvAnswer2, "field 'mTvAnswer2'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAnswer, "field 'mBtnAnswer' and method 'onViewClicked'");
    target.mBtnAnswer = Utils.castView(view, R.id.btnAnswer, "field 'mBtnAnswer'", Button.class);
    btnAnswerView = view;
    // DebouncingOnClickListener drops repeated taps that come too close together; each accepted
    // click reaches target.onViewClicked with the actual view, so the handler can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    // mLine1 is only needed as a plain View, so no cast is made.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.layout1, "field 'mLayout1' and method 'onViewClicked'");
    target.mLayout1 = Utils.castView(view, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    view = Utils.findRequiredView(source, R.id.layout2, "field 'mLayout2' and method 'onViewClicked'");
    target.mLayout2 = Utils.castView(view, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAnswer3 = Utils.findRequiredViewAsType(source, R.id.tvAnswer3, "field 'mTvAnswer3'", TextView.class);
  }

  @Override
  public void unbind() {
    FragAnswer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTvQuestion = null;
    target.mTvAnswer = null;
    target.mTvAnswer2 = null;
    target.mEtPwd = null;
    target.mBtnAnswer = null;
    target.mIv1 = null;
    target.mLine1 = null;
    target.mLayout1 = null;
    target.mIv2 = null;
    target.mLine2 = null;
    target.mLayout2 = null;
    target.mTvAnswer3 = null;

    // Removing the listeners frees the views from the anonymous listeners, each of which holds the
    // target.
    btnAnswerView.setOnClickListener(null);
    btnAnswerView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
  }
}
