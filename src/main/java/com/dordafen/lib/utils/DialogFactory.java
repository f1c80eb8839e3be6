package com.dordafen.lib.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogFactory {

    /** A question with two buttons; the dialog is built, not shown. */
    public static AlertDialog NewDialog(Context context, int msgRes, String positive,
                                        DialogInterface.OnClickListener positiveListener, String negative,
                                        DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(msgRes)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .create();
    }
}
