/*
 * Looks up LessonFragment's banner, type label, list and refresh layout by id in the root view and
 * assigns them to the fragment; unbind nulls them again. A missing id or a wrong view type makes
 * the constructor throw. After one unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // smartRefresh has to be bound before initPage can attach its listener to it.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvType = null;
    target.rv = null;
    target.smartRefresh = null;
  }
}
