/*
 * Binds the home screen's views to a FragHome instance: a refresh layout, a status bar view,
 * several lists, text labels and eight clickable views. Each clickable view is found once and cast
 * to its field type. It is stored both in the target and in a field of this class, and it gets a
 * debounced listener that forwards to target.onViewClicked. The fragment tells these clicks apart
 * by the clicked view. unbind reverses this once: it nulls all 24 target fields, then detaches the
 * listeners through the views kept here.
 */
package com.torlenex.k12study.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.AdIndicatorView;
import com.dordafen.lib.widget.MRecyclerView;
import com.dordafen.lib.widget.RoundImageView;

public class FragHome_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; it is null afterwards, and unbind uses that to reject a
   * second call.
   */
  private FragHome target;

  /**
   * This field and the seven View fields below keep the clickable views so unbind can remove their
   * listeners after the target's own fields are nulled.
   */
  private View ivRecordView;

  private View ivSpeakView;

  private View ivPhotoView;

  private View layoutVipView;

  private View snapMoreView;

  private View hotMoreView;

  private View layoutTeacherView;

  private View layoutLogoutView;

  public FragHome_ViewBinding(final FragHome target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if source has no view with that id or if the view is not
    // of the given class; the quoted text only names the field in that error.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The status bar view is bound as a plain View, with no cast.
    target.mVStatusBar = Utils.findRequiredView(source, R.id.v_statusBar, "field 'mVStatusBar'");
    // Clickable views take two steps. findRequiredView uses a message that names both the field
    // and the click method, then castView gives the field's type, because the untyped view is also
    // needed for the listener and for the field kept here.
    view = Utils.findRequiredView(source, R.id.ivRecord, "field 'mIvRecord' and method 'onViewClicked'");
    target.mIvRecord = Utils.castView(view, R.id.ivRecord, "field 'mIvRecord'", ImageView.class);
    ivRecordView = view;
    // Each accepted click reaches target.onViewClicked with the clicked view;
    // DebouncingOnClickListener drops repeat clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpeak, "field 'mIvSpeak' and method 'onViewClicked'");
    target.mIvSpeak = Utils.castView(view, R.id.ivSpeak, "field 'mIvSpeak'", ImageView.class);
    ivSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.ivPhoto, "field 'mIvPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutVip, "field 'mLayoutVip' and method 'onViewClicked'");
    target.mLayoutVip = Utils.castView(view, R.id.layoutVip, "field 'mLayoutVip'", RelativeLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.snapMore, "field 'mSnapMore' and method 'onViewClicked'");
    target.mSnapMore = Utils.castView(view, R.id.snapMore, "field 'mSnapMore'", TextView.class);
    snapMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mRvSnap, mRvHot, rvError, rvPoint and rvTeacher use the library's MRecyclerView, while
    // mRecyclerView below is the plain androidx RecyclerView.
    target.mRvSnap = Utils.findRequiredViewAsType(source, R.id.rvSnap, "field 'mRvSnap'", MRecyclerView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotMore, "field 'mHotMore' and method 'onViewClicked'");
    target.mHotMore = Utils.castView(view, R.id.hotMore, "field 'mHotMore'", TextView.class);
    hotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'mRvHot'", MRecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", AdIndicatorView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutTeacher, "field 'layoutTeacher' and method 'onViewClicked'");
    target.layoutTeacher = Utils.castView(view, R.id.layoutTeacher, "field 'layoutTeacher'", RelativeLayout.class);
    layoutTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvError = Utils.findRequiredViewAsType(source, R.id.rvError, "field 'rvError'", MRecyclerView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", MRecyclerView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", MRecyclerView.class);
    target.ivLogout = Utils.findRequiredViewAsType(source, R.id.ivLogout, "field 'ivLogout'", RoundImageView.class);
    // The resource id layout_logout is spelled differently from the field layoutLogout: the id is
    // the resource name, and the quoted text names the fragment's field.
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onViewClicked'");
    target.layoutLogout = Utils.castView(view, R.id.layout_logout, "field 'layoutLogout'", LinearLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  public void unbind() {
    FragHome target = this.target;
    // The same instance can be unbound only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the cleared state is recorded before any field is touched.
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree while the fragment
    // object itself stays alive.
    target.smartRefresh = null;
    target.mVStatusBar = null;
    target.mIvRecord = null;
    target.mIvSpeak = null;
    target.mIvPhoto = null;
    target.mTv3 = null;
    target.mLayoutVip = null;
    target.mTv1 = null;
    target.mTvDate = null;
    target.mSnapMore = null;
    target.mRvSnap = null;
    target.mTv2 = null;
    target.mHotMore = null;
    target.mRvHot = null;
    target.mIndicator = null;
    target.mRecyclerView = null;
    target.layoutTeacher = null;
    target.rvError = null;
    target.rvPoint = null;
    target.rvTeacher = null;
    target.ivLogout = null;
    target.layoutLogout = null;
    target.tv4 = null;
    target.tv5 = null;

    // Listeners are removed through the stored views, because the target's fields were just
    // nulled; each removed listener held a reference to the fragment.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    ivSpeakView.setOnClickListener(null);
    ivSpeakView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
    snapMoreView.setOnClickListener(null);
    snapMoreView = null;
    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    layoutTeacherView.setOnClickListener(null);
    layoutTeacherView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
  }
}
