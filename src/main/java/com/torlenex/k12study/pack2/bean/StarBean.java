package com.torlenex.k12study.pack2.bean;

/**
 * The star of one level question: 0 = not answered yet, 1 = right, 2 = wrong.
 */
public class StarBean {
    /**
     * 0 (not answered) until setStatus is called.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
