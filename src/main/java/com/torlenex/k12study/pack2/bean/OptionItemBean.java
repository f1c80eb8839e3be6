package com.torlenex.k12study.pack2.bean;

import java.io.Serializable;

/**
 * One option of a level question: its text ("A.xxx"), its key ("A"), whether it was picked, and
 * its colour type on the answer and analysis screens (0 = not picked, 2 = picked).
 */
public class OptionItemBean implements Serializable {
    private String name;
    private String sign;
    /**
     * type and sel are kept apart, so a change of pick has to update both. Only 0 and 2 are named
     * for type.
     */
    private int type;
    private boolean sel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
