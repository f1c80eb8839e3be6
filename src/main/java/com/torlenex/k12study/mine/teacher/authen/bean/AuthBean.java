package com.torlenex.k12study.mine.teacher.authen.bean;

import java.io.Serializable;

/**
 * What ActAuto (实名认证) sent: the real name, the ID card number and the uploaded card photos, kept by
 * ActTeacherAuthentication to fill the form on the next visit.
 */
public class AuthBean implements Serializable {

    /**
     * The bean is Serializable, so every field added here must also be serializable or writing it
     * fails.
     */
    private String name;
    private String idCard;
    private String card;

    public AuthBean(String name, String idCard, String card) {
        this.name = name;
        this.idCard = idCard;
        this.card = card;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
