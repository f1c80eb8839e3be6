/*
 * Binds the time, status and cover views of one AdapterSystemActive row to the Holder's fields,
 * and nulls them in unbind. A missing view or a view of the wrong type throws with the field name
 * in the message.
 */
package com.torlenex.k12study.mine.student.myactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterSystemActive$Holder_ViewBinding implements Unbinder {
    private AdapterSystemActive.Holder target;

    /**
     * Only a constructor that takes an explicit root is offered, because a holder has no window;
     * the caller passes the row's item view.
     */
    public AdapterSystemActive$Holder_ViewBinding(AdapterSystemActive.Holder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterSystemActive.Holder target = this.target;
        // target is nulled on the first unbind, so calling it a second time throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvStatus = null;
        target.ivCover = null;
    }
}
