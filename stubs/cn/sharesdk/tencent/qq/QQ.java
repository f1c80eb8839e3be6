/*
 * Stands in for the QQ platform of ShareSDK (cn.sharesdk.tencent.qq), which no registry here serves:
 * its NAME, and the plain sign-in and share stand-in of Platform.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
