/*
 * Retrofit service interface for the backend, which also serves as the shared store of endpoint
 * paths, page links and preview keys. Only two constants are bound to methods here: AD_BURY_POINT,
 * for the form-encoded event upload used by BuryPointService, and AD_MAIN_MENU, for the ad switch
 * query used by BasePresenter.adSwitch. The rest are plain constants. Both methods return RxJava 1
 * Observables, so nothing is sent until they are subscribed.
 */
package com.bratevo.app.common.net;

import com.bratevo.app.common.model.AdSwitchBean;
import com.bratevo.app.common.model.http.HttpResponseModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiConstant {
    /**
     * All three base hosts currently hold the same value, so choosing among them yields the same
     * host.
     */
    String BASE_URL = "https://api.app.example";
    String BASE_URL_TEST = "https://api.app.example";
    String BASE_URL_RELEASE = "https://api.app.example";
    String GLOBAL_AD_CONFIG = "/api/advertising/get";
    String LOGIN = "/oauth2/user/login";
    String GET_M3D_BY_TYPE_ID = "/api/columns/image/v1.3";
    String GET_Like_BY_TYPE = "/api/guessYouLike";


    String GET_FINGER_BY_ID = "/api/finger/getFinger/v1.2";
    String GET_ROLL_BY_ID = "/api/roll/getRoll/v1.2";
    String GET_SPECIAL_BY_PAGE = "/api/special/getMoreSpec/v1.2";
    String GET_SUBTYPE_BY_ID = "/api/columns/list/v1.2";
    String GET_BANNER_LIST = "/api/banner/get";
    String GET_BEAN_LIST = "/api/app/menu/list/v1.3";
    String GRT_SPECIAL_DETAIL = "/api/special/getSpecial/v1.2";
    /**
     * Unlike most paths, this ends in a slash, as do lockParticle and AD_BURY_POINT. Retrofit uses
     * a path as given, so the slash stays in the request URL.
     */
    String LOCK_WALLPAPER = "/api/image/locked/";
    String LOCK_MODEL_3D = "/api/3d/model/locked";
    String lockParticle = "/api/particle/locked/";
    String MENU_GET = "/api/app/menu/list";
    String MENU_PREVIEW = "/api/image/locked/list";
    /**
     * Same path as GET_BANNER_LIST.
     */
    String HOME_BANNER_GET = "/api/banner/get";
    String particleTypeList = "/api/particle/type/list";
    String weightTypeList = "/api/3d/model/type/list";
    String MODEL_3D = "/api/3d/model/list";
    String PARTICLE_LIST = "/api/particle/list";
    String GRT_Mine_DETAIL = "/api/MyUser";
    String MINE_PAGE_VIDEO_INFO = "/api/my/video/v1.2";
    String AD_BURY_POINT = "/api/burying/add/";

    /**
     * 版本更新
     */
    String UPDATE_VERSION = "/api/apk/version/get";
    String ROLL_IMAGE_LIST = "/api/roll/image/list";
    String lockRollParticle = "/api/roll/image/locked";
    /**
     * Unlike the entries above, these three have no leading slash and are not endpoint paths.
     */
    String PREVIEW_TYPE_WEIGHT="iconPreviewWeight";
    String PREVIEW_TYPE_FINGER="iconPreviewFinger";
    String PREVIEW_TYPE_ROLL="iconPreviewRoll";
    // 用户协议
    String USER_AGREEMENT  = "http://www.app.example/files/html/zm1623317864.html";

    // 隐私政策
    String USER_PRIVATE_AGREEMENT = "http://www.app.example/files/html/zm1623317889.html";
    //商品详情用户协议
    String USER_GOODS = "http://www.app.example/files/html/zm1617775189.html";

    /**
     * 广告主页弹框开关
     */
    String AD_MAIN_DIALOG = "/api/advertising/rate/get/v1.3.3";
    /**
     * 广告主页菜单开关
     */
    String AD_MAIN_MENU = "/api/advertising/switch/get/v1.3.3";

    /**
     * Each map entry becomes one form field. Retrofit rejects a null key or value in a FieldMap,
     * so every value callers put must be non-null. The response is typed as a raw
     * HttpResponseModel. adSwitchCon below sends sign as a query parameter of a GET.
     */
    @FormUrlEncoded
    @POST(ApiConstant.AD_BURY_POINT)
    Observable<HttpResponseModel> uploadBuryPoint(@FieldMap Map<String,Object> params);

    /**
     * 广告主页-开关
     */
    @GET(AD_MAIN_MENU)
    Observable<HttpResponseModel<AdSwitchBean>> adSwitchCon(@Query("sign")String sign);

}
