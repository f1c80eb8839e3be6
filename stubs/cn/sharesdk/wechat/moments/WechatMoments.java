/*
 * Stands in for the WeChat Moments platform of ShareSDK (cn.sharesdk.wechat.moments), which no registry here serves:
 * its NAME, and the plain sign-in and share stand-in of Platform.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
