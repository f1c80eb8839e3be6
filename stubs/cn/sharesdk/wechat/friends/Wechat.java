/*
 * Stands in for the WeChat platform of ShareSDK (cn.sharesdk.wechat.friends), which no registry here serves:
 * its NAME, and the plain sign-in and share stand-in of Platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
