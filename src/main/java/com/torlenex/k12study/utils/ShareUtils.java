/*
 * Shares content through ShareSDK. showShare and shareQQ fill a OnekeyShare with the fields the
 * target platform uses and open its share UI on the MobSDK context. shareWechat builds webpage
 * ShareParams and shares straight through the named platform, reporting results to the caller's
 * listener.
 */
package com.torlenex.k12study.utils;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

/**
 * 分享Util
 */


public class ShareUtils {
    /**
     * shareType picks the link fields. 1 sets both the title link and the content link, 2 sets
     * only the content link, and any other value shares the title and text alone.
     */
    public static void shareQQ(int shareType, String title, String contentString, String url) {
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setPlatform(QQ.NAME);
        onekeyShare.setTitle(title);
        if (shareType == 1) {
            onekeyShare.setTitleUrl(url);
        }
        onekeyShare.setText(contentString);
        if (shareType == 1 || shareType == 2) {
            onekeyShare.setUrl(url);
        }
        onekeyShare.show(MobSDK.getContext());
    }

    public static void showShare(String PlatformToShare, String shareTitle, String shareText, String siteUrl, Bitmap imgBmp) {

        // A null platform returns at once, which also keeps the equals calls below from running on
        // null.
        if (PlatformToShare == null) {
            return;
        }

        final OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setPlatform(PlatformToShare);
        onekeyShare.setTitle(shareTitle);
        // QQ takes the link as a title link, while WeChat friends and Moments take it as the page
        // link; other platforms receive no link.
        if (PlatformToShare.equals(QQ.NAME))
            onekeyShare.setTitleUrl(siteUrl);
        onekeyShare.setText(shareText);
        // A null bitmap leaves the share without image data.
        if (imgBmp != null) {
            onekeyShare.setImageData(imgBmp);
        }
        if (PlatformToShare.equals(Wechat.NAME) || PlatformToShare.equals(WechatMoments.NAME))
            onekeyShare.setUrl(siteUrl);
        onekeyShare.show(MobSDK.getContext());

    }

    public static void showShare(String PlatformToShare, String shareTitle, String shareText, String siteUrl, String imgUrl) {

        if (PlatformToShare == null) {
            return;
        }

        final OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setPlatform(PlatformToShare);
        onekeyShare.setTitle(shareTitle);
        if (PlatformToShare.equals(QQ.NAME))
            onekeyShare.setTitleUrl(siteUrl);
        onekeyShare.setText(shareText);
        // A null imgUrl leaves the share without an image.
        if (imgUrl != null)
            onekeyShare.setImageUrl(imgUrl);
        if (PlatformToShare.equals(Wechat.NAME) || PlatformToShare.equals(WechatMoments.NAME))
            onekeyShare.setUrl(siteUrl);
        onekeyShare.show(MobSDK.getContext());

    }


    /**
     * 分享到微信
     *
     * @param friends    平台名
     * @param shareTitle 分享标题
     * @param shareText  分享内容
     * @param siteUrl    分享地址
     * @param imgUrl     图片地址
     */
    public static void shareWechat(String friends, String shareTitle, String shareText, String siteUrl, String imgUrl, PlatformActionListener PlatformActionListener) {

        // Sends a webpage share with no UI step. friends is the platform name resolved by
        // ShareSDK.getPlatform, and the listener receives the outcome callbacks. imgUrl is passed
        // on as given, even when it is null.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setUrl(siteUrl);
        sp.setText(shareText);
        sp.setImageUrl(imgUrl);


        Platform wechat = ShareSDK.getPlatform(friends);
        wechat.setPlatformActionListener(PlatformActionListener);
        wechat.share(sp);

    }


    /**
     * 分享到微信
     *
     * @param friends    平台名
     * @param shareTitle 分享标题
     * @param shareText  分享内容
     * @param siteUrl    分享地址
     * @param bitmap     图片
     */
    public static void shareWechat(String friends, String shareTitle, String shareText, String siteUrl, Bitmap bitmap, PlatformActionListener PlatformActionListener) {

        // Same webpage share as the image-URL version, with the bitmap sent as image data instead.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setUrl(siteUrl);
        sp.setText(shareText);
        sp.setImageData(bitmap);


        Platform wechat = ShareSDK.getPlatform(friends);
        wechat.setPlatformActionListener(PlatformActionListener);
        wechat.share(sp);

    }


}
