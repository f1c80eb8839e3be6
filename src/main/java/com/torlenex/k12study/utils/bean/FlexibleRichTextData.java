package com.torlenex.k12study.utils.bean;

import java.util.List;

/**
 * Text prepared for FlexibleRichTextView: the title with its [img] tags, and the picture addresses
 * taken out of it.
 */
public class FlexibleRichTextData {

    /**
     * Both fields stay null until set; nothing here checks pics against the tags left in title.
     */
    private String title;
    private List<String> pics;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
