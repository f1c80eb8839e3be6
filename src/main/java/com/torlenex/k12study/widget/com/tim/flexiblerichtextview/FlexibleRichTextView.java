package com.torlenex.k12study.widget.com.tim.flexiblerichtextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.lib.utils.GlideUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a question text as StringUtil.showImg prepares it: plain or HTML text, [color=#rrggbb]..[/color]
 * runs, and [img]url[/img] (or [img w=.. h=..]url[/img]) pictures, each picture on its own line.
 */
public class FlexibleRichTextView extends LinearLayout {

    /**
     * Attributes inside [img ...] are ignored and only the address is kept. The lazy group stops
     * at the first [/img], and DOTALL lets an address run across line breaks.
     */
    private static final Pattern IMG = Pattern.compile("\\[img[^\\]]*\\](.*?)\\[/img\\]", Pattern.DOTALL);

    private OnViewClickListener mViewClickListener;

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setText(String text) {
        removeAllViews();
        if (text == null) {
            return;
        }
        Matcher m = IMG.matcher(text);
        int from = 0;
        // Each match adds the text before it, then its picture. The text after the last picture is
        // added at the end.
        while (m.find()) {
            addTextPart(text.substring(from, m.start()));
            addImagePart(m.group(1).trim());
            from = m.end();
        }
        addTextPart(text.substring(from));
    }

    private void addTextPart(String part) {
        // Parts that are empty or only whitespace add no TextView, so blank lines between pictures
        // do not leave gaps.
        if (part.trim().isEmpty()) {
            return;
        }
        // Newlines become <br> before Html.fromHtml, which would otherwise collapse them. The
        // [color=...] value is copied as is into the font tag.
        String html = part.replace("\n", "<br>")
                .replaceAll("\\[color=([^\\]]*)\\]", "<font color=\"$1\">")
                .replace("[/color]", "</font>");
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        // Not clickable itself, so taps on the text reach this view.
        tv.setText(Html.fromHtml(html));
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addImagePart(String url) {
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        GlideUtil.load(getContext(), url, iv);
        // With no OnViewClickListener set, a picture tap goes on as a click on this whole view.
        iv.setOnClickListener(v -> {
            if (mViewClickListener != null) {
                mViewClickListener.onImgClick(iv);
            } else {
                performClick();
            }
        });
        addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Listens to taps on the pictures, attachments and quote buttons inside the text; plain taps
     * still go to the View.OnClickListener.
     */
    public void setOnClickListener(OnViewClickListener listener) {
        // Overloads View.setOnClickListener; setting one listener does not replace the other.
        mViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onImgClick(ImageView view);

        void onAttClick(Attachment attachment);

        void onQuoteButtonClick(View view, boolean isExpanded);
    }
}
