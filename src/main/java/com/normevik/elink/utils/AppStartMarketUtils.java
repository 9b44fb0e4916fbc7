/*
 * Finds which of a fixed set of app store clients are installed and opens an app's details page
 * through the market URI scheme, optionally inside one chosen store. getInstallMarket yields store
 * package names a caller can pass as marketPackageName to launchAppDetail; neither method keeps
 * state between calls.
 */
package com.normevik.elink.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用商店跳转
 */
public class AppStartMarketUtils {
    /**
     * 获取系统已安装的市场名称
     */
    public static ArrayList<String> getInstallMarket(Context context) {
        // Candidate store package names in preference order; the result keeps this order, not the
        // order of installed packages.
        ArrayList<String> marketList = new ArrayList<>();
        marketList.add("com.tencent.android.qqdownloader");//应用宝
        marketList.add("com.huawei.appmarket");//华为
        marketList.add("com.xiaomi.market");//小米
        marketList.add("com.wandoujia.phoenix2");//豌豆荚
        marketList.add("com.qihoo.appstore");//360
        marketList.add("com.android.vending");//google
        ArrayList<String> InstallMarketList = new ArrayList<>();
        // A null context yields an empty list instead of an exception.
        if (context == null || marketList.size() == 0)
            return InstallMarketList;
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 requests basic package info only; each candidate is compared with installed
        // packages, at most six passes over the installed list.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        int size = packageInfoList.size();
        int size1 = marketList.size();
        for (int i = 0; i < size1; i++) {
            String marketName = marketList.get(i);
            for (int j = 0; j < size; j++) {
                String packageName = "";
                try {
                    // A package whose applicationInfo cannot be read keeps the empty name and is
                    // skipped by the check below.
                    packageName = packageInfoList.get(j).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(packageName) && packageName.equals(marketName)) {
                    InstallMarketList.add(packageName);
                    // Stops at the first match so each store is added at most once.
                    break;
                }
            }
        }
        return InstallMarketList;
    }


    /**
     *
     * @param context
     * @param appId   应用包名
     * @param marketPackageName 例如：com.tencent.android.qqdownloader
     */
    public static void launchAppDetail(Context context ,String appId, String marketPackageName) {
        try {
            // An empty or null appId returns without starting anything.
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With a store package the intent goes only to that app; without one the system picks
            // any handler of market URIs, possibly showing a chooser.
            if(!TextUtils.isEmpty(marketPackageName)){
                intent.setPackage(marketPackageName);
            }
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // store screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Catches failures such as no installed app handling the market URI, so a missing
            // store does not crash the caller.
            e.printStackTrace();
        }
    }
}
