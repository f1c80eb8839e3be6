/*
 * Wires a FragLessonNew's view fields to views found by id in a given root view, and routes clicks
 * on five of those views to the fragment's single onViewClicked handler. The constructor does all
 * lookups and listener setup at once, and it throws if any required id is missing or has the wrong
 * view type. unbind reverses this by nulling the fragment's fields and detaching the listeners.
 * The five clickable views are kept in this object's own fields, because two of them (layoutType
 * and et_search) have no fragment field and unbind still needs them.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragLessonNew_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. It becomes null after unbind, which is how a
   * second call is detected.
   */
  private FragLessonNew target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners later.
   */
  private View tvTypeClick;
  private View layoutFilterClick;
  private View btnSearchClick;
  private View layoutTypeClick;
  private View etSearchClick;

  public FragLessonNew_ViewBinding(FragLessonNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    target.mStatusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'mStatusBar'");
    // The view is found once and reused for both the field cast and the listener, so the field and
    // the click source are the same view.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    // Each listener passes the clicked view on, so onViewClicked has to tell the five sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutFilter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    layoutFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_titles, "field 'tabLayout'", TabLayout.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tabCourse, "field 'tabCourse'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLesson'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.layoutType, "method 'onViewClicked'");
    layoutTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    etSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragLessonNew target = this.target;
    // A second unbind throws instead of reaching the field clears with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.tvType = null;
    target.ivType = null;
    target.layoutFilter = null;
    target.tabLayout = null;
    target.tabCourse = null;
    target.banner = null;
    target.rvLesson = null;
    target.smartRefresh = null;
    target.layout = null;
    target.searchIcon = null;
    target.btnSearch = null;

    // Removing the listeners stops these views from keeping a reference to the target through the
    // anonymous listener.
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    layoutFilterClick.setOnClickListener(null);
    layoutFilterClick = null;
    btnSearchClick.setOnClickListener(null);
    btnSearchClick = null;
    layoutTypeClick.setOnClickListener(null);
    layoutTypeClick = null;
    etSearchClick.setOnClickListener(null);
    etSearchClick = null;
  }
}
