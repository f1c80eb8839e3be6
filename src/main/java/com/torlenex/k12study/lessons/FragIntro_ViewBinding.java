/*
 * Binds FragIntro's cotent field to the cotent TextView, throwing if the layout lacks it; unbind
 * clears the field and throws if called twice.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragIntro_ViewBinding implements Unbinder {
    private FragIntro target;

    public FragIntro_ViewBinding(FragIntro target, View source) {
        this.target = target;

        target.cotent = Utils.findRequiredViewAsType(source, R.id.cotent, "field 'cotent'", TextView.class);
    }

    @Override
    public void unbind() {
        FragIntro target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cotent = null;
    }
}
