/*
 * Binds FragTeacher's RecyclerView with id rv into its rv field, throwing if it is absent or of
 * another type, and clears it again in unbind, which throws if called twice.
 */
package com.torlenex.k12study.lessons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragTeacher_ViewBinding implements Unbinder {
    private FragTeacher target;

    public FragTeacher_ViewBinding(FragTeacher target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragTeacher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
