/*
 * Connects an ActPractice screen to its layout by filling nine view fields on the target from
 * required lookups. Four of them, the back image, video button, answer layout and next button,
 * route clicks to the same onViewClicked(View). Those four views are also held here so unbind()
 * can clear their listeners after nulling the target fields. Binding must follow the content view
 * being set, and unbinding is allowed once.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActPractice_ViewBinding implements Unbinder {
  private ActPractice target;

  private View viewBack;

  private View viewBtnVideo;

  private View viewLayoutAnswer;

  private View viewBtnNext;

  /**
   * Searches the decor view, so the activity's content view has to be in place before this runs.
   */
  public ActPractice_ViewBinding(ActPractice target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActPractice_ViewBinding(final ActPractice target, View source) {
    this.target = target;

    View view;
    // No status bar view is looked up here, unlike the report bindings, so this layout is not
    // required to contain one.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'mTvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVideo, "field 'mBtnVideo' and method 'onViewClicked'");
    target.mBtnVideo = Utils.castView(view, R.id.btnVideo, "field 'mBtnVideo'", Button.class);
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutAnswer, "field 'mLayoutAnswer' and method 'onViewClicked'");
    // The answer row is a LinearLayout rather than a button, yet it takes clicks the same way;
    // castView throws if the id resolves to another type.
    target.mLayoutAnswer = Utils.castView(view, R.id.layoutAnswer, "field 'mLayoutAnswer'", LinearLayout.class);
    viewLayoutAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLinearLayout gets no listener, so it is not tracked for unbinding.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActPractice target = this.target;
    // target is nulled right after this check, so a repeated unbind() always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvCount = null;
    target.mTvPageTitle = null;
    target.mBtnVideo = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mLayoutAnswer = null;
    target.mLinearLayout = null;
    target.mBtnNext = null;

    // All four listeners are removed so none of the views keeps the captured activity alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
    viewLayoutAnswer.setOnClickListener(null);
    viewLayoutAnswer = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
