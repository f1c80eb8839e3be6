/*
 * Binds FragCatalogue's expandableListView to the expand_catalogue view, throwing if the layout
 * lacks it, and clears the field on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragCatalogue_ViewBinding implements Unbinder {
    private FragCatalogue target;

    public FragCatalogue_ViewBinding(FragCatalogue target, View source) {
        this.target = target;

        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_catalogue, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        FragCatalogue target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableListView = null;
    }
}
