/*
 * Holds four option texts in fields A to D, each null until set, with getters returning them
 * unchanged.
 */
package com.torlenex.k12study.beans;

public class OptionsBean {

    private String A;
    private String B;
    private String C;
    private String D;

    public String getA() {
        return A;
    }

    /**
     * Each setter's parameter has the field's own name, hence the this. prefix.
     */
    public void setA(String A) {
        this.A = A;
    }

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getC() {
        return C;
    }

    public void setC(String C) {
        this.C = C;
    }

    public String getD() {
        return D;
    }

    public void setD(String D) {
        this.D = D;
    }
}
