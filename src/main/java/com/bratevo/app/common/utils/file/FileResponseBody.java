/*
 * Counts the bytes read through a wrapped response body and, after each read that returns data,
 * posts the running total with the body's length on RxBus. FileCallback subscribes to those events
 * and turns them into onLoading calls on the main thread.
 */
package com.bratevo.app.common.utils.file;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and posts a FileLoadEvent on RxBus for each chunk read from it.
 */
public class FileResponseBody extends ResponseBody {

    private final ResponseBody originalResponseBody;
    private BufferedSource bufferedSource;

    public FileResponseBody(ResponseBody originalResponseBody) {
        this.originalResponseBody = originalResponseBody;
    }

    @Override
    public MediaType contentType() {
        return originalResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return originalResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and then reused, so repeated calls share one buffer and one running count
        // instead of wrapping the source again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(originalResponseBody.source()) {
                long bytesLoaded = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A result of -1 marks the end of the stream and posts nothing, so the last
                    // event carries the full count.
                    if (read != -1) {
                        bytesLoaded += read;
                        // For example, reads of 8192, 8192 and 3616 bytes post totals of 8192,
                        // 16384 and 20000; the total is the original body's length, which OkHttp
                        // gives as -1 when it is unknown.
                        RxBus.getInstance().post(new FileLoadEvent(contentLength(), bytesLoaded));
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
