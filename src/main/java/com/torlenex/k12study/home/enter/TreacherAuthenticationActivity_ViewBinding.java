/*
 * Connects an activity's layout to the activity's own fields. The constructor looks up each
 * required view under a root view, checks and casts it to the field's widget type, and stores it
 * on the activity. Clickable views get a debouncing listener that passes every click to one shared
 * onViewClicked handler. Those clickable views are also kept here so unbind can later detach their
 * listeners. Shared state is the target reference plus the kept views, so bind once and call
 * unbind at most once; a second call throws.
 */
package com.torlenex.k12study.home.enter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Holds the bound activity and its clickable views between construction and unbind, and implements
 * Butter Knife's Unbinder so the owner can release the bindings through that interface.
 */
public class TreacherAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null as the
     * flag that bindings are cleared.
     */
    private TreacherAuthenticationActivity target;

    /**
     * These fields keep only the views that received a click listener, one field per listener set
     * in the constructor, so unbind can remove each listener. Views bound without a listener are
     * not kept here.
     */
    private View view7f09006f;
    private View view7f0900d2;
    private View view7f0905eb;
    private View view7f0900af;
    private View view7f090080;
    private View view7f0900cc;
    private View view7f09040b;
    private View view7f0900bb;
    private View view7f09023c;
    private View view7f0900bc;
    private View view7f09023f;
    private View view7f0900bd;
    private View view7f090242;
    private View view7f090400;
    private View view7f090487;
    private View view7f0900d1;
    private View view7f0905df;
    private View view7f0900bf;
    private View view7f090483;
    private View view7f0900c0;
    private View view7f090361;
    private View view7f09044e;
    private View view7f090156;

    /**
     * Uses the window's decor view as the lookup root, so every id below is searched across the
     * whole window. The activity's content must already be set, or the first required lookup
     * fails.
     */
    public TreacherAuthenticationActivity_ViewBinding(TreacherAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order and stops at the first view that is missing or has the wrong type.
     * Fields assigned before that point stay set. The target parameter is final because each
     * anonymous listener below captures it.
     */
    public TreacherAuthenticationActivity_ViewBinding(final TreacherAuthenticationActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view, since it is needed for the cast, the kept
        // field and the listener.
        View view;
        // The description string only feeds Butter Knife's error message, which names the field
        // and the click method when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView, so the field's declared type and
        // the layout's widget must agree.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Kept so unbind can clear this view's listener even after the activity's field is nulled.
        view7f09006f = view;
        // The debouncing listener filters rapid repeat taps before doClick runs, so a double tap
        // does not call the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view itself, which is how the single shared handler tells apart
                // the many views that route to it, presumably by their ids.
                target.onViewClicked(p0);
            }
        });
        // Bound for display only: no listener is set and no reference is kept here, so unbind just
        // nulls the activity's field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The two text inputs are plain lookups like title; their contents are read by the
        // activity, not by this binding.
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
        target.inputIdCard = Utils.findRequiredViewAsType(source, R.id.input_id_card, "field 'inputIdCard'", EditText.class);
        // This starts a group that repeats for each picture slot: a clickable button, an image
        // view, a clickable close view and a container layout. Only the button and the close view
        // get listeners.
        view = Utils.findRequiredView(source, R.id.btn_zhenmian, "field 'btnZhenmian' and method 'onViewClicked'");
        // This button is cast to LinearLayout, while later slot buttons are RelativeLayout.
        // Changing the widget in the layout requires changing the field type to match.
        target.btnZhenmian = Utils.castView(view, R.id.btn_zhenmian, "field 'btnZhenmian'", LinearLayout.class);
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zhenmianIv = Utils.findRequiredViewAsType(source, R.id.zhenmian_iv, "field 'zhenmianIv'", ImageView.class);
        // The id and field name are used exactly as spelled here; the layout must define this same
        // id or binding stops here.
        view = Utils.findRequiredView(source, R.id.zhenmiam_close, "field 'zhenmiamClose' and method 'onViewClicked'");
        target.zhenmiamClose = Utils.castView(view, R.id.zhenmiam_close, "field 'zhenmiamClose'", ImageView.class);
        view7f0905eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container has no listener. The activity can only change it through the field, for
        // example by toggling its visibility.
        target.zhenmianRl = Utils.findRequiredViewAsType(source, R.id.zhenmian_rl, "field 'zhenmianRl'", RelativeLayout.class);
        // Same four-view slot pattern as above, for the next picture slot.
        view = Utils.findRequiredView(source, R.id.btn_beimian, "field 'btnBeimian' and method 'onViewClicked'");
        target.btnBeimian = Utils.castView(view, R.id.btn_beimian, "field 'btnBeimian'", LinearLayout.class);
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.beimianIv = Utils.findRequiredViewAsType(source, R.id.beimian_iv, "field 'beimianIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.beimian_close, "field 'beimianClose' and method 'onViewClicked'");
        target.beimianClose = Utils.castView(view, R.id.beimian_close, "field 'beimianClose'", ImageView.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.beimianRl = Utils.findRequiredViewAsType(source, R.id.beimian_rl, "field 'beimianRl'", RelativeLayout.class);
        // From this slot on, the button is a RelativeLayout; castView rejects any other widget
        // type for this id.
        view = Utils.findRequiredView(source, R.id.btn_shouchi, "field 'btnShouchi' and method 'onViewClicked'");
        target.btnShouchi = Utils.castView(view, R.id.btn_shouchi, "field 'btnShouchi'", RelativeLayout.class);
        view7f0900cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shouchiIv = Utils.findRequiredViewAsType(source, R.id.shouchi_iv, "field 'shouchiIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shouchi_close, "field 'shouchiClose' and method 'onViewClicked'");
        target.shouchiClose = Utils.castView(view, R.id.shouchi_close, "field 'shouchiClose'", ImageView.class);
        view7f09040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shouchiRl = Utils.findRequiredViewAsType(source, R.id.shouchi_rl, "field 'shouchiRl'", RelativeLayout.class);
        // The three numbered slots below repeat the pattern identically, and each button and close
        // view is kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.btn_jiaoshi1, "field 'btnJiaoshi1' and method 'onViewClicked'");
        target.btnJiaoshi1 = Utils.castView(view, R.id.btn_jiaoshi1, "field 'btnJiaoshi1'", RelativeLayout.class);
        view7f0900bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaoshi1Iv = Utils.findRequiredViewAsType(source, R.id.jiaoshi1_iv, "field 'jiaoshi1Iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.jiaoshi1_close, "field 'jiaoshi1Close' and method 'onViewClicked'");
        target.jiaoshi1Close = Utils.castView(view, R.id.jiaoshi1_close, "field 'jiaoshi1Close'", ImageView.class);
        view7f09023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaoshi1Rl = Utils.findRequiredViewAsType(source, R.id.jiaoshi1_rl, "field 'jiaoshi1Rl'", RelativeLayout.class);
        // Second numbered slot; its clicks reach the same handler, which must distinguish it from
        // the first by the tapped view.
        view = Utils.findRequiredView(source, R.id.btn_jiaoshi2, "field 'btnJiaoshi2' and method 'onViewClicked'");
        target.btnJiaoshi2 = Utils.castView(view, R.id.btn_jiaoshi2, "field 'btnJiaoshi2'", RelativeLayout.class);
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaoshi2Iv = Utils.findRequiredViewAsType(source, R.id.jiaoshi2_iv, "field 'jiaoshi2Iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.jiaoshi2_close, "field 'jiaoshi2Close' and method 'onViewClicked'");
        target.jiaoshi2Close = Utils.castView(view, R.id.jiaoshi2_close, "field 'jiaoshi2Close'", ImageView.class);
        view7f09023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaoshi2Rl = Utils.findRequiredViewAsType(source, R.id.jiaoshi2_rl, "field 'jiaoshi2Rl'", RelativeLayout.class);
        // Third numbered slot, bound the same way.
        view = Utils.findRequiredView(source, R.id.btn_jiaoshi3, "field 'btnJiaoshi3' and method 'onViewClicked'");
        target.btnJiaoshi3 = Utils.castView(view, R.id.btn_jiaoshi3, "field 'btnJiaoshi3'", RelativeLayout.class);
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaoshi3Iv = Utils.findRequiredViewAsType(source, R.id.jiaoshi3_iv, "field 'jiaoshi3Iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.jiaoshi3_close, "field 'jiaoshi3Close' and method 'onViewClicked'");
        target.jiaoshi3Close = Utils.castView(view, R.id.jiaoshi3_close, "field 'jiaoshi3Close'", ImageView.class);
        view7f090242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaoshi3Rl = Utils.findRequiredViewAsType(source, R.id.jiaoshi3_rl, "field 'jiaoshi3Rl'", RelativeLayout.class);
        // A TextView that receives clicks, unlike title. Its text is presumably set by the
        // activity after the handler runs, not by this binding.
        view = Utils.findRequiredView(source, R.id.select_xueli, "field 'selectXueli' and method 'onViewClicked'");
        target.selectXueli = Utils.castView(view, R.id.select_xueli, "field 'selectXueli'", TextView.class);
        view7f090400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain text input with no listener.
        target.inputSchool = Utils.findRequiredViewAsType(source, R.id.input_school, "field 'inputSchool'", EditText.class);
        // Another clickable TextView. endTime is bound to the same handler at the very end of the
        // constructor.
        view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        view7f090487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A further slot follows the same button, image, close and container pattern.
        view = Utils.findRequiredView(source, R.id.btn_xueli, "field 'btnXueli' and method 'onViewClicked'");
        target.btnXueli = Utils.castView(view, R.id.btn_xueli, "field 'btnXueli'", RelativeLayout.class);
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xueliIv = Utils.findRequiredViewAsType(source, R.id.xueli_iv, "field 'xueliIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.xueli_close, "field 'xueliClose' and method 'onViewClicked'");
        target.xueliClose = Utils.castView(view, R.id.xueli_close, "field 'xueliClose'", ImageView.class);
        view7f0905df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xueliRl = Utils.findRequiredViewAsType(source, R.id.xueli_rl, "field 'xueliRl'", RelativeLayout.class);
        // The button uses the other1 id, while its image, close and container use the ther1 ids
        // below. Each id must match the layout as written.
        view = Utils.findRequiredView(source, R.id.btn_other1, "field 'btnOther1' and method 'onViewClicked'");
        target.btnOther1 = Utils.castView(view, R.id.btn_other1, "field 'btnOther1'", RelativeLayout.class);
        view7f0900bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and id names are used as they stand; renaming one side alone breaks the
        // lookup.
        target.ther1Iv = Utils.findRequiredViewAsType(source, R.id.ther1_iv, "field 'ther1Iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ther1_close, "field 'ther1Close' and method 'onViewClicked'");
        target.ther1Close = Utils.castView(view, R.id.ther1_close, "field 'ther1Close'", ImageView.class);
        view7f090483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ther1Rl = Utils.findRequiredViewAsType(source, R.id.ther1_rl, "field 'ther1Rl'", RelativeLayout.class);
        // The last slot of the pattern.
        view = Utils.findRequiredView(source, R.id.btn_other2, "field 'btnOther2' and method 'onViewClicked'");
        target.btnOther2 = Utils.castView(view, R.id.btn_other2, "field 'btnOther2'", RelativeLayout.class);
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.other2Iv = Utils.findRequiredViewAsType(source, R.id.other2_iv, "field 'other2Iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.other2_close, "field 'other2Close' and method 'onViewClicked'");
        target.other2Close = Utils.castView(view, R.id.other2_close, "field 'other2Close'", ImageView.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.other2Rl = Utils.findRequiredViewAsType(source, R.id.other2_rl, "field 'other2Rl'", RelativeLayout.class);
        // Clicks on this view also reach onViewClicked, so the handler must cover submission along
        // with every picture and close click.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f09044e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last, after submit. A view missing from the layout here would fail only after all
        // earlier fields were already set.
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        view7f090156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is read into a local so that the field can be cleared first while the
        // fields below are still reachable.
        TreacherAuthenticationActivity target = this.target;
        // Makes unbind one-shot: a second call sees null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing before the field resets means the unbinder no longer refers to the activity
        // once this call returns.
        this.target = null;

        // Every field the constructor assigned is set back to null, so code in the activity that
        // reads one after unbind gets null.
        target.back = null;
        target.title = null;
        target.inputName = null;
        target.inputIdCard = null;
        target.btnZhenmian = null;
        target.zhenmianIv = null;
        target.zhenmiamClose = null;
        target.zhenmianRl = null;
        target.btnBeimian = null;
        target.beimianIv = null;
        target.beimianClose = null;
        target.beimianRl = null;
        target.btnShouchi = null;
        target.shouchiIv = null;
        target.shouchiClose = null;
        target.shouchiRl = null;
        target.btnJiaoshi1 = null;
        target.jiaoshi1Iv = null;
        target.jiaoshi1Close = null;
        target.jiaoshi1Rl = null;
        target.btnJiaoshi2 = null;
        target.jiaoshi2Iv = null;
        target.jiaoshi2Close = null;
        target.jiaoshi2Rl = null;
        target.btnJiaoshi3 = null;
        target.jiaoshi3Iv = null;
        target.jiaoshi3Close = null;
        target.jiaoshi3Rl = null;
        target.selectXueli = null;
        target.inputSchool = null;
        target.time = null;
        target.btnXueli = null;
        target.xueliIv = null;
        target.xueliClose = null;
        target.xueliRl = null;
        target.btnOther1 = null;
        target.ther1Iv = null;
        target.ther1Close = null;
        target.ther1Rl = null;
        target.btnOther2 = null;
        target.other2Iv = null;
        target.other2Close = null;
        target.other2Rl = null;
        target.submit = null;
        target.endTime = null;

        // Each listener captures the activity, so a listener left on a view would keep the
        // activity reachable through that view. Removing it, then dropping the kept view, breaks
        // that link for each of the clickable views.
        view7f09006f.setOnClickListener(null);
        // Nulling the kept view lets it be released even while this unbinder object is still
        // referenced.
        view7f09006f = null;
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;
        view7f0900bb.setOnClickListener(null);
        view7f0900bb = null;
        view7f09023c.setOnClickListener(null);
        view7f09023c = null;
        // Same clear and drop pair for the numbered slots, in the order they were bound.
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f090242.setOnClickListener(null);
        view7f090242 = null;
        view7f090400.setOnClickListener(null);
        view7f090400 = null;
        view7f090487.setOnClickListener(null);
        view7f090487 = null;
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
        view7f0905df.setOnClickListener(null);
        view7f0905df = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f090483.setOnClickListener(null);
        view7f090483 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        // A new clickable view added to the constructor needs a kept field and a matching pair
        // here, or its listener keeps the activity reachable after unbind.
        view7f09044e.setOnClickListener(null);
        view7f09044e = null;
        // Last pair, matching the last view bound in the constructor.
        view7f090156.setOnClickListener(null);
        view7f090156 = null;
    }
}
