/*
 * Finds the activity's two grids by id and stores them in its fields, then sets them back to null
 * on unbind.
 */
package com.torlenex.k12study.home.apps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActAppsManage_ViewBinding implements Unbinder {
    private ActAppsManage target;

    public ActAppsManage_ViewBinding(ActAppsManage target) {
        // When no root is given, the views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActAppsManage_ViewBinding(ActAppsManage target, View source) {
        this.target = target;

        target.rvAppsAdded = Utils.findRequiredViewAsType(source, R.id.rv_appsAdded, "field 'rvAppsAdded'", RecyclerView.class);
        target.rvAppsManage = Utils.findRequiredViewAsType(source, R.id.rv_appsManage, "field 'rvAppsManage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActAppsManage target = this.target;
        // A second unbind is rejected because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAppsAdded = null;
        target.rvAppsManage = null;
    }
}
