// Small working replacement for the banner library's click listener (1.4 API).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
