/*
 * Wires the seven views of an answer row into the fields of an ActAnswerAdapter.Holder by resource
 * id, and clears them again in unbind. The constructor must run before the holder's fields are
 * used, and unbind can run only once.
 */
package com.torlenex.k12study.lessons.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActAnswerAdapter$Holder_ViewBinding implements Unbinder {
    private ActAnswerAdapter.Holder target;

    public ActAnswerAdapter$Holder_ViewBinding(ActAnswerAdapter.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // row layout or the view has another type, so a layout change fails here rather than later
        // in onBindViewHolder.
        target.llStudent = Utils.findRequiredViewAsType(source, R.id.llStudent, "field 'llStudent'", LinearLayout.class);
        target.llTeacher = Utils.findRequiredViewAsType(source, R.id.llTeacher, "field 'llTeacher'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTDate=Utils.findRequiredViewAsType(source, R.id.tvTDate, "field 'tvTDate'", TextView.class);
        target.tvTContent=Utils.findRequiredViewAsType(source, R.id.tvTContent, "field 'tvTContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ActAnswerAdapter.Holder target = this.target;
        // Setting target to null makes a second unbind throw instead of silently clearing an
        // already-released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llStudent = null;
        target.llTeacher = null;
        target.tvContent = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.tvTDate=null;
        target.tvTContent=null;
    }
}
