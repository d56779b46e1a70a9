/*
 * Receives the login result or an error, a global ad configuration flag, and an ad dialog flag
 * with its platform name.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.LoginBean;

public interface SplashView {

    void onLoginSuccess(LoginBean loginBean);
    void onLoginFailed( String msg);

    void adGlobalConfig(boolean show);


    void splashAdDialogShow(boolean show, String platform);
}
