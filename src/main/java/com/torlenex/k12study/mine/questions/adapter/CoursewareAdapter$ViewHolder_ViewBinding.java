/*
 * Binds the image, delete button and outer layout of one courseware row into
 * CoursewareAdapter.ViewHolder, and nulls them again in unbind, which may run only once. No
 * listeners are attached here, so there is nothing else to undo.
 */
package com.torlenex.k12study.mine.questions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class CoursewareAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoursewareAdapter.ViewHolder target;

    public CoursewareAdapter$ViewHolder_ViewBinding(CoursewareAdapter.ViewHolder target,
                                                    View source) {
        this.target = target;

        // Throws if an id is missing from the row or its view has a different class.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImage'", ImageView.class);
        target.relaBig = Utils.findRequiredViewAsType(source, R.id.rela_big, "field 'relaBig'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CoursewareAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.deleteImage = null;
        target.relaBig = null;
    }
}
