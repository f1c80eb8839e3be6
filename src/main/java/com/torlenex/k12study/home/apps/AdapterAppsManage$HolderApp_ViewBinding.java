/*
 * Finds the icon and name views of a choosable-app row and stores them in the holder; unbind nulls
 * both fields and rejects a second call.
 */
package com.torlenex.k12study.home.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterAppsManage$HolderApp_ViewBinding implements Unbinder {
    private AdapterAppsManage.HolderApp target;

    public AdapterAppsManage$HolderApp_ViewBinding(AdapterAppsManage.HolderApp target, View source) {
        this.target = target;

        // Both ids must exist in the row layout, or the lookup fails.
        target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterAppsManage.HolderApp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appIcon = null;
        target.appName = null;
    }
}
