// Plain stand-in for the second ad SDK's express ad loader (com.qq.e): loadAD answers on the main
// Looper with plain "AD" views, or with onNoAD while GDTADManager.setLoadFailureForTest is on.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);
    }

    private final Context context;
    private final NativeExpressADListener listener;

    /**
     * size and posId are ignored here; the SDK requests ads for the position id.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GDTADManager.isLoadFailureForTest()) {
                listener.onNoAD(new AdError(-1, "stand-in: load failed"));
                return;
            }
            List<NativeExpressADView> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(list);
        });
    }
}
