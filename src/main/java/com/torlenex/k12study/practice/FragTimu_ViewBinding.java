/*
 * Binds FragTimu's title, option list and image fields from the root view by resource id, failing
 * with an exception if any id is missing or has the wrong view type. unbind nulls those three
 * fields and clears the target, so a second call throws. No click listeners are set here.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;

public class FragTimu_ViewBinding implements Unbinder {
    private FragTimu target;

    public FragTimu_ViewBinding(FragTimu target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlexibleRichTextView.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.flexibleRichImg = Utils.findRequiredViewAsType(source, R.id.flexibleRichImg, "field 'flexibleRichImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragTimu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields marks the binding as used, so the check above rejects
        // any later call.
        this.target = null;

        target.tvTitle = null;
        target.rvOptions = null;
        target.flexibleRichImg = null;
    }
}
