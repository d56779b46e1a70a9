package com.bratevo.app.common.utils.file;

/**
 * Download progress posted on RxBus by FileResponseBody.
 */
public class FileLoadEvent {

    /**
     * As reported by the body; -1 when the length is unknown.
     */
    public final long total;
    public final long bytesLoaded;

    public FileLoadEvent(long total, long bytesLoaded) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
    }
}
