package com.bratevo.app.common.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Writes a downloaded body to destFileDir/destFileName on a background thread, then reports
 * onSuccess (from that thread) or onFailure (on the main thread, where Retrofit reports its own
 * failures); progress from FileResponseBody comes to onLoading on the main thread.
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    private final String destFileDir;
    private final String destFileName;
    /**
     * Once unsubscribed, a CompositeSubscription stays unsubscribed, so each FileCallback serves a
     * single download.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        // Every FileLoadEvent on the bus reaches this callback, whichever download posted it.
        subscriptions.add(RxBus.getInstance().toObservable(FileLoadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onLoading(event.bytesLoaded, event.total)));
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit on Android calls onResponse on the main thread, where reading the body from the
        // network would block the UI.
        new Thread(() -> {
            File file;
            try {
                file = saveFile(response);
            } catch (IOException e) {
                stopLoading();
                AndroidSchedulers.mainThread().createWorker().schedule(() -> onFailure(call, e));
                return;
            }
            stopLoading();
            onSuccess(file);
        }).start();
    }

    /**
     * Unsubscribes on the main thread, after the progress events already queued there.
     */
    private void stopLoading() {
        AndroidSchedulers.mainThread().createWorker().schedule(subscriptions::unsubscribe);
    }

    private File saveFile(Response<ResponseBody> response) throws IOException {
        ResponseBody body = response.body();
        // Retrofit leaves body() null for error statuses, so a 404 fails as "HTTP 404".
        if (body == null) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(destFileDir);
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destFileDir);
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (IOException e) {
            // a part-written file would later pass for a finished download
            file.delete();
            throw e;
        }
        return file;
    }
}
