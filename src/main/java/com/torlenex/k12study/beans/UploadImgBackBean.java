package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a photo search (/app/updateQuestionPhoto.json): the matching questions and the
 * search version that the feedback calls send back.
 */
public class UploadImgBackBean implements Serializable {

    /**
     * count arrives separately and is never checked against list.size(). list elements must be
     * Serializable too, or writing the bean throws.
     */
    private int count;
    private List<AnswerBean> list;
    private String version;

    public int getCount() {
        return count;
    }

    public List<AnswerBean> getList() {
        return list;
    }

    public String getVersion() {
        return version;
    }
}
