/*
 * Connects ActLessonSearch to its layout: it finds the recycler view, refresh layout and search
 * field by id and stores them in the activity's fields. It also routes clicks on the back, search
 * and speak views to onViewClicked. The one-argument constructor searches from the window's decor
 * view, and unbind releases everything exactly once.
 */
package com.torlenex.k12study.lessons.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActLessonSearch_ViewBinding implements Unbinder {
    private ActLessonSearch target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View view2131297208;
    private View view2131296456;
    private View view2131296782;

    public ActLessonSearch_ViewBinding(ActLessonSearch target) {
        // The decor view is the root, so any id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ActLessonSearch_ViewBinding(final ActLessonSearch target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing or the view
        // has a different type.
        target.listView      = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", RecyclerView.class);
        target.smartRefresh  = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

        target.etSearch=Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

        view2131297208 = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap on search does not send two requests.
        view2131297208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296456 = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view2131296456.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296782=Utils.findRequiredView(source, R.id.ivSpeak, "method 'onViewClicked'");
        view2131296782.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActLessonSearch target = this.target;
        // Setting target to null makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.listView           = null;
        target.smartRefresh       = null;
        target.etSearch           = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        view2131297208.setOnClickListener(null);
        view2131297208 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
    }
}
