/*
 * Connects the quick-question form to its activity. Each listed view is found once in the given
 * root and stored in the activity's fields, and three of them get debounced listeners that all
 * call the same onViewClicked, which must tell them apart by view id. unbind clears the fields,
 * then detaches the listeners, and may run only once.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Binds the quick question screen's fields and routes the grade row, the pay row and the submit button to onViewClicked.
 */
public class ActFastQues_ViewBinding implements Unbinder {
  private ActFastQues target;

  /**
   * References to the three clickable views, held so that unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View viewLayoutGrade;
  private View viewLayoutPay;
  private View viewBtnCommit;

  public ActFastQues_ViewBinding(ActFastQues target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ActFastQues_ViewBinding(final ActFastQues target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException that quotes this description, and a view of the
    // wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.layout_grade, "field 'layoutGrade' and method 'onViewClicked'");
    target.layoutGrade = Utils.castView(view, R.id.layout_grade, "field 'layoutGrade'", RelativeLayout.class);
    viewLayoutGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // This id is camel case, unlike the snake-case ids around it, and must match the layout
    // exactly.
    view = Utils.findRequiredView(source, R.id.layoutPay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layoutPay, "field 'layoutPay'", LinearLayout.class);
    viewLayoutPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
    target.etQues = Utils.findRequiredViewAsType(source, R.id.et_ques, "field 'etQues'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // The debouncing listener ignores a repeat click while one is pending, which limits a quick
    // double tap on submit to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActFastQues target = this.target;
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGrade = null;
    target.tvPrice = null;
    target.layoutPay = null;
    target.etNickname = null;
    target.layoutNickname = null;
    target.etQues = null;
    target.img = null;
    target.rv = null;
    target.btnCommit = null;

    viewLayoutGrade.setOnClickListener(null);
    viewLayoutGrade = null;
    viewLayoutPay.setOnClickListener(null);
    viewLayoutPay = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
