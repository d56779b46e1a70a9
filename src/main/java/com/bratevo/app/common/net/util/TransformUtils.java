package com.bratevo.app.common.net.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransformUtils {

    /**
     * Requests run on the io scheduler and are answered on the main thread.
     */
    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        // Apply with compose, so that callbacks may touch views.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
