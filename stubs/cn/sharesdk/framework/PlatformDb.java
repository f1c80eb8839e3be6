/*
 * Stands in for PlatformDb of ShareSDK (cn.sharesdk.framework), which no registry here serves: the signed-in
 * account's data. The sign-in stand-in never authorizes anyone, so every value is null.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }
}
