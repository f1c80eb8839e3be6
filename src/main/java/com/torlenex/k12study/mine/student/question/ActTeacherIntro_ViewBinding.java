/*
 * Binds the seven view fields of ActTeacherIntro and its two click targets. The constructor
 * assigns each field by id. btnDetail and layoutFollow also get a private reference and a
 * debouncing listener that forwards to onViewClicked. unbind nulls the fields, detaches both
 * listeners, and throws if run twice.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.google.android.material.tabs.TabLayout;

public class ActTeacherIntro_ViewBinding implements Unbinder {
  private ActTeacherIntro target;

  private View viewBtnDetail;
  private View viewLayoutFollow;

  public ActTeacherIntro_ViewBinding(ActTeacherIntro target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActTeacherIntro_ViewBinding(final ActTeacherIntro target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a Button and fails with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    viewBtnDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_follow, "field 'layoutFollow' and method 'onViewClicked'");
    target.layoutFollow = Utils.castView(view, R.id.layout_follow, "field 'layoutFollow'", LinearLayout.class);
    viewLayoutFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActTeacherIntro target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields are null, so its code must not touch them after
    // unbinding.
    target.ivCover = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnDetail = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.layoutFollow = null;

    // Listeners are detached through the privately kept views, because the matching fields on
    // target were already nulled above.
    viewBtnDetail.setOnClickListener(null);
    viewBtnDetail = null;
    viewLayoutFollow.setOnClickListener(null);
    viewLayoutFollow = null;
  }
}
