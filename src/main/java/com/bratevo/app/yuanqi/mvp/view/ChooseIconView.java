/*
 * A one-method view callback carrying a single flag for whether to show an ad.
 */
package com.bratevo.app.yuanqi.mvp.view;

public interface ChooseIconView {
    void chooseIconShowAd(boolean show);
}
