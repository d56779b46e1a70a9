/*
 * Loads one express native ad through NativeExpressAD and reports the result to an
 * OnAdLoadCallBack. executeCallback stores the callback, then either starts a load or reports
 * success at once when getAdToggle is false. On load the first returned view is stored for
 * getView, and the callback hears of it. Render and exposure events are ignored.
 */
package com.bratevo.yqad.gdt;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通 banner 模板广告: type 2 uses the wallpaper download slot, any other the banner slot;
 * width and height in dp. The caller renders the loaded view itself.
 */
public class GdtBannerNativeAd {

    private final Context context;
    private final int type;
    private final int width;
    private final int height;
    /**
     * The listener reads this field when its events arrive, so calling executeCallback again
     * before a load ends sends that load's result to the newer callback.
     */
    private OnAdLoadCallBack onAdLoadCallBack;
    private NativeExpressADView view;

    public GdtBannerNativeAd(Context context, int type, int width, int height) {
        this.context = context;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Null until an ad has loaded.
     */
    public View getView() {
        return view;
    }

    public void executeCallback(OnAdLoadCallBack onAdLoadCallBack) {
        this.onAdLoadCallBack = onAdLoadCallBack;
        // With the toggle off, no request is made and success is reported while getView still
        // returns null.
        if (GlobalConstance.getAdToggle()) {
            loadAd();
        } else {
            if (this.onAdLoadCallBack != null) {
                this.onAdLoadCallBack.onLoadSuccess();
            }
        }
    }

    private void loadAd() {
        String posId = type == 2 ? AdConstant.GDT_DOWNLOAD_WALLPAPER_ID : AdConstant.GDT_BANNER_ID;
        // The NativeExpressAD object is not kept; the requested size is the width and height given
        // to the constructor.
        new NativeExpressAD(context, new ADSize(width, height), posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.e(AdConstant.TAG, "onNoAD: " + error.getErrorCode() + "," + error.getErrorMsg());
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list counts as a failure and leaves view unchanged, which is
                // null on a first load.
                if (list == null || list.isEmpty()) {
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadFailed();
                    }
                    return;
                }
                // Only the first entry is used, and loadAD(1) asks for a single ad anyway.
                view = list.get(0);
                // 模板广告回调 and plain success both follow, since callers take the view either way
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadSuccess(view);
                    onAdLoadCallBack.onLoadSuccess();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }
        }).loadAD(1);
    }
}
