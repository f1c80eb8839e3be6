/*
 * Looks up the six views of an added-app row from the row's root view and assigns them to the
 * holder's fields; unbind sets every field back to null and forgets the holder. Each lookup
 * requires its id to be present in the row layout, so removing one from item_app_added makes
 * construction fail.
 */
package com.torlenex.k12study.home.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterAppsAdded$HolderApp_ViewBinding implements Unbinder {
    private AdapterAppsAdded.HolderApp target;

    public AdapterAppsAdded$HolderApp_ViewBinding(AdapterAppsAdded.HolderApp target, View source) {
        this.target = target;

        target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
        target.dividerRight = Utils.findRequiredView(source, R.id.dividerRight, "field 'dividerRight'");
        target.dividerBottom = Utils.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
        target.ivDel = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
        target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    }

    @Override
    public void unbind() {
        AdapterAppsAdded.HolderApp target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appIcon = null;
        target.appName = null;
        target.dividerRight = null;
        target.dividerBottom = null;
        target.ivDel = null;
        target.delete = null;
    }
}
