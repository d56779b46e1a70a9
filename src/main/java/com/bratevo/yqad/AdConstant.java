/*
 * Central constants for the ad layer: a log tag, a timeout value, app and slot IDs for the CSJ and
 * GDT ad SDKs, and position strings for statistics. The CSJ loaders pass the slot IDs as AdSlot
 * code IDs and log errors under TAG, and AdInstall passes GDT_APP_ID to the GDT SDK. The head,
 * wallpaper and settings-banner statistic positions reuse CSJ slot IDs instead of their own
 * strings, so editing those slot IDs also changes those positions.
 */
package com.bratevo.yqad;

public interface AdConstant {

    /**
     * Log tag used by every Log.e call in the CSJ loaders.
     */
    String TAG = "shit";

    int AD_TIME_OUT = 3000;

    //=====穿山甲=====
    String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    /**
     * Slot IDs are used as opaque strings; the CSJ loaders read the banner, discover, dialog and
     * interaction ones as AdSlot code IDs.
     */
    String CSJ_SPLASH_ID = "887465436"; //开屏
    String CSJ_REWARD_VIDEO_LOCK_ID = "946044483"; //锁屏激励广告
    String CSJ_REWARD_VIDEO_SETTING_ID = "945931269"; //头像，悬浮窗，电量展示激励广告
    String CSJ_2D_VIDEO_LOCK_ID = "946220085"; //锁屏活动
    String CSJ_2D_VIDEO_WALLPAPER_ID = "946220081"; //壁纸全屏视频
    String CSJ_3D_VIDEO_LOCK_ID = "946220087"; //锁屏三体动画
    String CSJ_EXPRESS_INTERACTION_ID = "946052727"; //插屏信息流广告
    String CSJ_EXPRESS_DISCOVER_ID = "945931332"; //发现页信息流
    String CSJ_EXPRESS_DIALOG_ID = "945931275"; //弹框信息流
    /**
     * Default code ID of CsjBannerNativeAd when no type is given.
     */
    String CSJ_BANNER_ID = "946052822"; //banner广告
    String CSJ_DOWNLOAD_HEAD_ID = "946222546"; //头像广告
    String CSJ_DOWNLOAD_WALLPAPER_ID = "946222535"; //壁纸广告

    //=====广点通=====
    String GDT_APP_ID = "YOUR_GDT_APP_ID";
    String GDT_SPLASH_ID = "5041292619204708"; //开屏
    String GDT_REWARD_VIDEO_LOCK_ID = "9031499659104969"; //锁屏激励广告
    String GDT_2D_VIDEO_LOCK_ID = "4071592639812067"; //锁屏活动
    String GDT_2D_VIDEO_WALLPAPER_ID = "2001894649019034"; //壁纸全屏视频
    String GDT_3D_VIDEO_LOCK_ID = "7091199639210120"; //锁屏三体动画
    String GDT_EXPRESS_INTERACTION_ID = "2071696639109964"; //插屏信息流广告
    String GDT_DOWNLOAD_HEAD_ID = "6031691711906689"; //头像广告
    String GDT_DOWNLOAD_WALLPAPER_ID = "2081294781906682"; //壁纸广告
    String GDT_BANNER_ID = "8051792609615290"; //banner广告

    //=====统计position=====
    //弹框 (插屏信息流广告)
    String TY_POSITION_HOME_AD = "shouyetankuang";
    //弹框 (发现页展示)
    String TY_POSITION_DISCOVER = "faxian";
    //弹框 (壁纸展示)
    String TY_POSITION_ROLL = "fangunbatubiao";
    //弹框 (电量展示)
    String TY_POSITION_WEIGHT = "zhognlisuoping";
    //弹框 (指尖魔法)
    String TY_POSITION_FINGER = "zhijianmofa";
    //弹框 (选择锁屏)
    String TY_POSITION_HOME = "shouye";


    //锁屏(首页Icon)
    String TY_POSITION_CHOOSE_ICOn = "xuanzetubiao";
    //锁屏(壁纸翻滚)
    String TY_POSITION_LOCK_ROLL = "lockroll";
    //锁屏(壁纸裂开)
    String TY_POSITION_LOCK_WEIGHT = "lockweight";

    //锁屏(指尖魔法)
    String TY_POSITION_LOCK_FINGER_STYLE = "lockfingerstyle";

    //设置(壁纸翻滚)
    String TY_POSITION_SET_ROLL = "setroll";
    //设置(壁纸电量)
    String TY_POSITION_SET_WEIGHT = "setweight";
    //设置(头像)
    String TY_POSITION_SET_HEAD = CSJ_DOWNLOAD_HEAD_ID;
    //设置(壁纸)
    String TY_POSITION_SET_WALLPAPER = CSJ_DOWNLOAD_WALLPAPER_ID;

    //设置(指尖魔法)
    String TY_POSITION_SET_FINGER_STYLE = "setfingerstyle";

    //设置页(banner)
    String TY_POSITION_SET_banner = CSJ_BANNER_ID;

    //穿山甲
    String TY_SHOW_CSJ_AD = "chuanshanjia";
    //广点通
    String TY_SHOW_GDT_AD = "guangdiantong";
}
