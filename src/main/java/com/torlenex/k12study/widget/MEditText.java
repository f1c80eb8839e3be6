/*
 * Turns the paste menu action into a callback once a listener is set, and passes every other
 * action to the normal EditText handling. Only the first clipboard item is read, coerced to text
 * and trimmed.
 */
package com.torlenex.k12study.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordafen.lib.inter.CommonItemClickListenerStr;

/**
 * 输入框：粘贴时不直接写入，而是把剪贴板里的文字交给 setItemClickListenerStr 设置的监听（用于把验证码分到各个格子）。
 */
public class MEditText extends AppCompatEditText {

    private CommonItemClickListenerStr mItemClickListenerStr;

    public MEditText(Context context) {
        super(context);
    }

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemClickListenerStr(CommonItemClickListenerStr listener) {
        this.mItemClickListenerStr = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste with no listener set falls through to the default, which writes into the field.
        if (id == android.R.id.paste && mItemClickListenerStr != null) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm == null ? null : cm.getPrimaryClip();
            // An empty or missing clipboard sends nothing to the listener.
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                // Null text becomes an empty string, so the listener never receives null.
                mItemClickListenerStr.onItemClick(text == null ? "" : text.toString().trim());
            }
            // Returning true even when nothing was delivered keeps the platform from pasting into
            // the field itself.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
