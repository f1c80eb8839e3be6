/*
 * Finds each view the detail screen uses inside a root view, stores it in the matching field of
 * the activity, and makes three clickable views pass their clicks to the activity's onViewClicked.
 * The one-argument constructor uses the window's decor view as that root and hands off to the
 * two-argument one, which does all the binding. unbind reverses the work: it clears every field it
 * set and removes the three click listeners. Calling unbind a second time throws, because the
 * target reference is already null.
 */
package com.torlenex.k12study.mine.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.dordafen.lib.widget.RoundImageView;

public class QuestionsDetailsTiKuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private QuestionsDetailsTiKuActivity target;

  /**
   * Kept only so that unbind can later remove the click listener from this same view object.
   */
  private View tImageView;

  private View pinglunTeacherView;

  private View zhuiWenView;

  public QuestionsDetailsTiKuActivity_ViewBinding(QuestionsDetailsTiKuActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsDetailsTiKuActivity_ViewBinding(final QuestionsDetailsTiKuActivity target,
      View source) {
    this.target = target;

    // Shared reference for the three clickable views, each of which is needed both as a plain
    // View, for its listener, and as a typed cast, for the field.
    View view;
    // A missing id or a wrong view type fails at this point with the quoted field description, so
    // the layout must contain every id bound below.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tType = Utils.findRequiredViewAsType(source, R.id.t_type, "field 'tType'", TextView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.t_title, "field 'tTitle'", TextView.class);
    target.tSource = Utils.findRequiredViewAsType(source, R.id.t_source, "field 'tSource'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    // Looked up as a plain View first so that the same object can be cast for the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.t_image, "field 'tImage' and method 'onViewClicked'");
    target.tImage = Utils.castView(view, R.id.t_image, "field 'tImage'", ImageView.class);
    tImageView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_teacher, "field 'pinglunTeacher' and method 'onViewClicked'");
    target.pinglunTeacher = Utils.castView(view, R.id.pinglun_teacher, "field 'pinglunTeacher'", TextView.class);
    pinglunTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven fields are bound as FlexibleRichTextView rather than TextView, so the layout
    // must use that class for these ids.
    target.quTitle = Utils.findRequiredViewAsType(source, R.id.qu_title, "field 'quTitle'", FlexibleRichTextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", FlexibleRichTextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", FlexibleRichTextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tvAnalysis, "field 'tvAnalysis'", FlexibleRichTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", FlexibleRichTextView.class);
    target.answerAna = Utils.findRequiredViewAsType(source, R.id.answerAna, "field 'answerAna'", FlexibleRichTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", FlexibleRichTextView.class);
    view = Utils.findRequiredView(source, R.id.zhui_wen, "field 'zhuiWen' and method 'onViewClicked'");
    target.zhuiWen = Utils.castView(view, R.id.zhui_wen, "field 'zhuiWen'", TextView.class);
    zhuiWenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
    target.pTime = Utils.findRequiredViewAsType(source, R.id.p_time, "field 'pTime'", TextView.class);
    target.pContent = Utils.findRequiredViewAsType(source, R.id.p_content, "field 'pContent'", TextView.class);
    target.evaluateLl = Utils.findRequiredViewAsType(source, R.id.evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionsDetailsTiKuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips if unbind is called again.
    this.target = null;

    target.status = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.tType = null;
    target.tTitle = null;
    target.tSource = null;
    target.describe = null;
    target.tImage = null;
    target.ivHead = null;
    target.teacherName = null;
    target.replyTime = null;
    target.pinglunTeacher = null;
    target.quTitle = null;
    target.options = null;
    target.answer = null;
    target.tvAnalysis = null;
    target.tvPoints = null;
    target.answerAna = null;
    target.tvComment = null;
    target.zhuiWen = null;
    target.degree = null;
    target.pTime = null;
    target.pContent = null;
    target.evaluateLl = null;
    target.llReply = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    tImageView.setOnClickListener(null);
    tImageView = null;
    pinglunTeacherView.setOnClickListener(null);
    pinglunTeacherView = null;
    zhuiWenView.setOnClickListener(null);
    zhuiWenView = null;
  }
}
