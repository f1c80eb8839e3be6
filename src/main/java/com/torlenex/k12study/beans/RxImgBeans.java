/*
 * Pairs an Activity with a list of OImageBase entries, both kept by reference in public fields
 * that callers may reassign.
 */
package com.torlenex.k12study.beans;

import android.app.Activity;

import com.dordafen.lib.models.OImageBase;

import java.io.Serializable;
import java.util.ArrayList;

public class RxImgBeans implements Serializable {
    public RxImgBeans(Activity activity, ArrayList<OImageBase> pathList) {
        this.activity = activity;
        this.pathList = pathList;
    }

    public Activity activity;

    public ArrayList<OImageBase> pathList;
}
