package com.torlenex.k12study.interfaces;

import java.util.List;

/**
 * 监听权限申请结果
 */
public interface PermissionListener {
    //允许授权
    void onGranted();
    //拒绝授权
    void onDenied(List<String> deniedPermissions);
}
