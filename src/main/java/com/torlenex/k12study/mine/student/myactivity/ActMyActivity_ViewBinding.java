/*
 * Binds ActMyActivity's rv and smartRefresh fields to the views with matching ids under a root
 * view, and clears them again in unbind. A missing view or a view of the wrong type fails with an
 * exception that names the field.
 */
package com.torlenex.k12study.mine.student.myactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class ActMyActivity_ViewBinding implements Unbinder {
    private ActMyActivity target;

    public ActMyActivity_ViewBinding(ActMyActivity target) {
        // Uses the activity window's decor view as the root, so the activity's content view must
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActMyActivity_ViewBinding(ActMyActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActMyActivity target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.smartRefresh = null;
    }
}
