/*
 * Plain holder of two code strings and an int updateToken, which reads 0 until set. Unlike
 * ChooseTeacherBean, this class does not extend BaseModel, and its setters store values unchanged.
 */
package com.torlenex.k12study.beans;

public class InviteCodeBean {

    private String ownCode;
    private String beInvitedCode;
    private int updateToken;

    public String getOwnCode() {
        return ownCode;
    }

    public void setOwnCode(String ownCode) {
        this.ownCode = ownCode;
    }

    public String getBeInvitedCode() {
        return beInvitedCode;
    }

    public void setBeInvitedCode(String beInvitedCode) {
        this.beInvitedCode = beInvitedCode;
    }

    public int getUpdateToken() {
        return updateToken;
    }

    public void setUpdateToken(int updateToken) {
        this.updateToken = updateToken;
    }
}
