package com.torlenex.k12study.widget.com.tim.flexiblerichtextview;

/**
 * A file attached to a rich text; FlexibleRichTextView.OnViewClickListener reports taps on one.
 * The app's texts carry no attachments, so none is ever made.
 */
public class Attachment {
}
