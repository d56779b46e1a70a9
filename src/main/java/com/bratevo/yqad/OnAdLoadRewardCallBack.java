/*
 * Load callback that adds a separate reward notification, onLoadRewardCallBack.
 */
package com.bratevo.yqad;

public interface OnAdLoadRewardCallBack extends OnAdLoadCallBack{
    void onLoadRewardCallBack();
}
