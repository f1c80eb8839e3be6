/*
 * Stands in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: the
 * indicator bar as a plain FrameLayout that holds the tab views put into it. No navigator or indicator
 * drawing is rebuilt.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
