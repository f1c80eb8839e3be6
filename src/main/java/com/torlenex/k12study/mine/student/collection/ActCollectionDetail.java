/*
 * Detail screen opened from a row of a collection list; it only inflates act_collection_detail and
 * sets nothing up in initMain.
 */
package com.torlenex.k12study.mine.student.collection;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

public class ActCollectionDetail extends ActBase {
    @Override
    public void initMain() {

    }

    @Override
    public int setViewRes() {
        return R.layout.act_collection_detail;
    }
}
