/*
 * Assigns ActFans's annotated view fields from its layout and clears them again in unbind. No
 * click listeners are set here; ActFans attaches its own in initMain.
 */
package com.torlenex.k12study.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class ActFans_ViewBinding implements Unbinder {

    private ActFans target;

    /**
     * The one-argument form searches the activity's whole window, starting at its decor view.
     */
    public ActFans_ViewBinding(ActFans target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActFans_ViewBinding(ActFans target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type, so a layout that no longer matches fails at bind time.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", RoundCheckBox.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActFans target = this.target;
        // A second unbind is refused with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity stops holding the layout's views.
        target.rv = null;
        target.smartRefresh = null;
        target.checkbox = null;
        target.tvNum = null;
        target.tvTotal = null;
        target.tvCancel = null;
        target.layoutBuy = null;
    }
}
