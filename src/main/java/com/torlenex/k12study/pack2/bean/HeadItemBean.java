/*
 * Holds a picture string and a selection flag that starts false and changes only through
 * setSelect.
 */
package com.torlenex.k12study.pack2.bean;

public class HeadItemBean {
    private String picturel;
    private boolean select=false;

    public String getPicturel() {
        return picturel;
    }

    public void setPicturel(String picturel) {
        this.picturel = picturel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
