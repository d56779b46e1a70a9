package com.bratevo.app.yuanqi.mvp.presenter;

import android.webkit.URLUtil;

import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * File names and download calls the presenters share.
 */
final class FileDownloads {

    private FileDownloads() {
    }

    /**
     * A call for the file at url; a Retrofit is built on the file's own base url, as
     * WeightPresenter does.
     */
    static Call<ResponseBody> call(OkHttpClient client, String url) {
        // Splits at the last slash: the base keeps the trailing slash Retrofit requires, e.g. a
        // url ending in /a/b.obj gives .../a/ and b.obj.
        int index = url.lastIndexOf("/");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url.substring(0, index + 1)).client(client).build();
        return retrofit.create(ApisInterface.class).downloadApk(url.substring(index + 1));
    }

    /**
     * The names JME3DCore and JME3DLockCore load: type 1 the model, 2 the background, 3 the
     * texture; e.g. id 7, type 2 gives "model_7_bg.jpg".
     */
    static String modelFileName(int id, int type) {
        switch (type) {
            case 1:
                return "model_" + id + "_obj.obj";
            case 2:
                return "model_" + id + "_bg.jpg";
            case 3:
                return "model_" + id + "_cz.jpg";
            default:
                // Other types get no extension, e.g. id 7, type 4 gives "model_7_4".
                return "model_" + id + "_" + type;
        }
    }

    /**
     * The numbered texture of a model with several textures, e.g. "model_7_cz_1.jpg".
     */
    static String modelTextureName(int id, int index) {
        return "model_" + id + "_cz_" + index + ".jpg";
    }

    /**
     * The name an image is saved under in the style dir, taken from its url.
     */
    static String styleFileName(String url) {
        // Only the url is used, since no content disposition or mime type is given.
        return URLUtil.guessFileName(url, null, null);
    }
}
