/*
 * Binds ActSystemActiveDetail's back, tvPageTitle, tvContent and mImageView fields to views under
 * a root view and sends clicks on the back view to onViewClicked. unbind clears the fields and
 * removes that click listener, and a second call throws.
 */
package com.torlenex.k12study.mine.student.myactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActSystemActiveDetail_ViewBinding implements Unbinder {

    private ActSystemActiveDetail target;
    private View backView;
    public ActSystemActiveDetail_ViewBinding(ActSystemActiveDetail target){
    // The one-argument form roots the lookup at the window's decor view, which requires the
    // content view to be set already.
    this(target,target.getWindow().getDecorView());
}
    public ActSystemActiveDetail_ViewBinding(final ActSystemActiveDetail target, View source) {
        this.target = target;


        // The back view is looked up once and then used three ways: it is cast into the field,
        // kept in backView so unbind can detach its listener, and given a click listener.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // a fast double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActSystemActiveDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvPageTitle = null;
        target.tvContent = null;
        target.mImageView = null;

        // Detaches the listener so the view no longer holds a reference back to the activity
        // through the anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
