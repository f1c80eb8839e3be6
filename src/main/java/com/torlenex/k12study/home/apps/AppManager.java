/*
 * Process-wide singleton that maps app names to icon resources and loads and stores the added-app
 * list as JSON under the appConfig key. On load, each stored entry gets its icon again from the
 * name map, so icons come from the map rather than the saved data. If there is no saved value, or
 * it cannot be parsed into a list, the four defaults are built instead. release drops both the map
 * and the instance, so the next getInstance starts fresh.
 */
package com.torlenex.k12study.home.apps;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torlenex.k12study.R;
import com.google.gson.Gson;
import com.dordafen.lib.utils.GsonUtil;
import com.dordafen.lib.utils.SPHelper;

import java.util.ArrayList;
import java.util.Collection;

import org.xutils.common.util.LogUtil;

//缓存应用配置
public class AppManager {
    private ArrayMap<String, Integer> appNameIconMap;

    private static AppManager instance;

    private AppManager() {
        initAllBeansMap();
    }

    public synchronized static AppManager getInstance() {
        // Synchronized so two threads cannot both see null and build separate instances.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 已经添加的应用配置{@link AppBeanAdded}
     *
     * @return
     */
    public ArrayList<AppBeanAdded> getAppConfig() {
        String storeJson = SPHelper.getString("appConfig");
        ArrayList<AppBeanAdded> list = null;
        //第一次使用
        if (TextUtils.isEmpty(storeJson)) {
            list = initFirstUseAppConfig();
        } else {
            try {
                list = GsonUtil.getArr(storeJson, AppBeanAdded.class);
                //根据应用名称重新赋值图标
                for (AppBeanAdded bean : list) {
                    int iconRes = getIconResByAppName(bean.getName());
                    bean.setIconRes(iconRes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("解析配置错误" + e.getMessage());
            }
            // Reached when parsing threw before list was assigned, or returned null.
            if (list == null) {
                list = initFirstUseAppConfig();
            }
        }
        return list;
    }

    /**
     * 初始化所有的应用键值对
     */
    private void initAllBeansMap() {
        appNameIconMap = new ArrayMap<>();
        //已经添加的默认应用
        appNameIconMap.put("我的课程", R.mipmap.ic_dwhs);
        appNameIconMap.put("错题本", R.mipmap.ic_one_on_one);
        appNameIconMap.put("短板分析", R.mipmap.ic_ctb);
        appNameIconMap.put("更多", R.mipmap.ic_gd);
        //可选的应用
        appNameIconMap.put("学习工具", R.mipmap.ic_dwhs);
        appNameIconMap.put("1对1答疑", R.mipmap.ic_one_on_one);
        // This key was already put above with the same icon, so the map holds six names, not
        // seven.
        appNameIconMap.put("短板分析", R.mipmap.ic_ctb);
    }

    /**
     * 应用配置首次使用(没有缓存)
     *
     * @return
     */
    private ArrayList<AppBeanAdded> initFirstUseAppConfig() {
        ArrayList<AppBeanAdded> list = new ArrayList<>();
        String[] defaultAddedAppNames = new String[]{"我的课程", "错题本", "短板分析", "更多"};
        int sort = 0;
        // sort follows array order, giving 0 to 3 with 更多 last.
        for (String name : defaultAddedAppNames) {
            int iconRes = getIconResByAppName(name);
            AppBeanAdded bean = new AppBeanAdded(name, iconRes, sort);
            list.add(bean);
            sort++;
        }
        return list;
    }

    /**
     * 根据应用名称获取对应应用图标
     *
     * @param appName
     * @return
     */
    public int getIconResByAppName(String appName) {
        // An unknown name makes get return null, and unboxing that to int throws
        // NullPointerException.
        return appNameIconMap.get(appName);
    }

    /**
     * 获取所有可选应用{@link AppBeanManage}
     * 用于添加
     *
     * @return
     */
    public ArrayList<AppBeanManage> getManageBeans() {
        ArrayList<AppBeanManage> list = new ArrayList<>();
        Collection<String> allAppName = appNameIconMap.keySet();
        for (String name : allAppName) {
            AppBeanManage bean = new AppBeanManage(name, getIconResByAppName(name));
            list.add(bean);
        }
        return list;
    }

    public void syncCache(ArrayList<AppBeanAdded> list) {
        // Overwrites the previous value with the list in its current order.
        SPHelper.putString("appConfig", new Gson().toJson(list));
    }

    public void release() {
        appNameIconMap.clear();
        appNameIconMap = null;
        instance = null;
    }
}
