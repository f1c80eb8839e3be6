/*
 * Wraps a list of GourseBean under the field name type, which stays null until set.
 */
package com.torlenex.k12study.beans;

import com.dordafen.lib.models.BaseModel;

import java.util.List;

public class GourseAll extends BaseModel {
    private List<GourseBean> type;

    public List<GourseBean> getType() {
        return type;
    }

    public void setType(List<GourseBean> type) {
        this.type = type;
    }
}
