/*
 * Binds the six views of one chat row into a ChatAdapter.ViewHolder, searching within the row view
 * it is given, and clears them in unbind. No click listeners are attached here, so unbinding only
 * nulls the holder's fields and may happen once.
 */
package com.torlenex.k12study.mine.questions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.HorizontalListView;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.widget.RoundImageView;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChatAdapter.ViewHolder target;

    public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another class. The
        // quoted field name appears in that error.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        target.questionType = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'questionType'", TextView.class);
        target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
        target.evaluateTeacher = Utils.findRequiredViewAsType(source, R.id.evaluate_teacher, "field 'evaluateTeacher'", TextView.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", FlexibleRichTextView.class);
        target.horizListView = Utils.findRequiredViewAsType(source, R.id.horiz_list_view, "field 'horizListView'", HorizontalListView.class);
    }

    @Override
    public void unbind() {
        ChatAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so any later call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.questionType = null;
        target.replyTime = null;
        target.evaluateTeacher = null;
        target.replyContent = null;
        target.horizListView = null;
    }
}
