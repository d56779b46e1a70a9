/*
 * Receives version update results, the current user from LoginBean or an error, single-file
 * download progress and outcome, and a video info result: a success flag with a string list and a
 * message.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.LoginBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;

import java.io.File;
import java.util.List;

public interface MineView {
    void versionUpdate(VersionBean version);

    void versionUpdatePush(boolean isPush);

    void onFailed(int code,String msg);

    void obtainMineSuccess(LoginBean.UserDTO user);

    void obtainMineError(String msg);

    void showDownloadError(String message);

    void showDownloadLoading(long progress);

    void showDownloadSuccess(File file);

    void loadVideoInfoComplate(boolean success, List<String> data, String msg);
}
