package com.bratevo.app.common.http.block;

/**
 * @param progress 进度
 */
public interface HttpProgressBackBlock {
    /**
     * Callback for transfer progress reported as a single int value.
     */
    void onProgress(int progress);
}
