/*
 * Declares the Retrofit endpoints the app calls. Each one returns an rx Observable of
 * HttpResponseModel, except the APK download, which returns a Call of the raw body. Leading
 * slashes make every path resolve from the host root, so any path segment in the base URL is
 * dropped. Paged lists take pageNumber and pageSize, or pageNum for column images. Several methods
 * share a path but declare different result types, so the same response is read into different
 * models. Lock endpoints post a form-encoded id.
 */
package com.bratevo.app.yuanqi.ui.service;

import com.bratevo.app.common.model.FingerClassBean;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.PageResponse;
import com.bratevo.app.common.model.RollIconStyleBean;
import com.bratevo.app.common.model.WeightClsBean;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.yuanqi.ui.bean.CenterFingerStyleBean;
import com.bratevo.app.yuanqi.ui.bean.ClassRightBean;
import com.bratevo.app.yuanqi.ui.bean.DiscoverBean;
import com.bratevo.app.yuanqi.ui.bean.HomeAdDialogBean;
import com.bratevo.app.yuanqi.ui.bean.HomeBannerBean;
import com.bratevo.app.yuanqi.ui.bean.LoginBean;
import com.bratevo.app.yuanqi.ui.bean.PageResponseBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApisInterface {

    /**
     * FieldMap sends each map entry as a form field, which requires the FormUrlEncoded marker
     * above it.
     */
    @FormUrlEncoded
    @POST("/oauth2/user/login")
    Observable<HttpResponseModel<LoginBean>> login(@FieldMap Map<String, Object> map);

    /**
     * Although this is a POST, the id travels in the query string rather than the body;
     * loadFingerById does the same.
     */
    @POST("/api/columns/list/v1.2")
    Observable<HttpResponseModel> loadSubColumnType(@Query("columnId") Integer id);

    @POST("/api/finger/getFinger/v1.2")
    Observable<HttpResponseModel> loadFingerById(@Query("id") Integer id);

    @GET("/api/guessYouLike")
    Observable<HttpResponseModel> loadLikeByType(@Query("id") Integer id);

    @GET("/api/my/video/v1.2")
    Observable<HttpResponseModel> getVideoInfo();

    @GET("/api/roll/getRoll/v1.2")
    Observable<HttpResponseModel> loadRollById(@Query("id") Integer id);

    @GET("/api/special/getSpecial/v1.2")
    Observable<HttpResponseModel> loadSpecialDetailById(@Query("id") Integer id);

    @GET("/api/banner/get")
    Observable<HttpResponseModel> loadBannerList();

    @GET("/api/MyUser")
    Observable<HttpResponseModel> loadMineDetailById(@Query("id") String id);

    /**
     * Uses pageNum rather than the pageNumber that the other paged lists send.
     */
    @GET("/api/columns/image/v1.3")
    Observable<HttpResponseModel<ClassRightBean>> loadM3dByTypeId(@Query("columnsId") Integer typeId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);


    @GET("/api/app/menu/list/v1.3")
    Observable<HttpResponseModel> loadBeanList();

    @POST("/api/special/getMoreSpec/v1.2")
    Observable<HttpResponseModel> loadSpecialList();

    /**
     * Url takes the full download address in place of a relative path. Streaming hands back the
     * body without reading it into memory first, so a large file can be written out as it arrives.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadApk(@Url String url);

    @GET("/api/apk/version/get")
    Observable<HttpResponseModel<VersionBean>> updateVersion();

    @GET("/api/app/menu/list")
    Observable<HttpResponseModel<List<DiscoverBean>>> appMenu();

    /**
     * model3DList and model3D hit the same path and differ only in the declared page model.
     */
    @GET("/api/3d/model/list")
    Observable<HttpResponseModel<PageResponse>> model3DList(@Query("pageNumber") Integer pageNumber,
                                                            @Query("pageSize") Integer pageSize);

    @GET("/api/3d/model/list")
    Observable<HttpResponseModel<PageResponseBean<Model3dBean>>> model3D(@Query("pageNumber") Integer pageNumber,
                                                                         @Query("pageSize") Integer pageSize);

    @GET("/api/particle/type/list")
    Observable<HttpResponseModel<List<FingerClassBean>>> particleTypeList();

    @GET("/api/particle/list")
    Observable<HttpResponseModel<CenterFingerStyleBean>> particleList(@Query("pageNumber") Integer pageNumber,
                                                                      @Query("pageSize") Integer pageSize);

    @GET("/api/3d/model/type/list")
    Observable<HttpResponseModel<List<WeightClsBean>>> weightTypeList();

    @GET("/api/advertising/rate/get/v1.3.3")
    Observable<HttpResponseModel<HomeAdDialogBean>> adMainDialog(@Query("sign") String sign);

    @GET("/api/advertising/get")
    Observable<HttpResponseModel<Boolean>> getGlobalAdConfig(@Query("deviceNumber") Integer deviceNumber, @Query("channelNumber") String channelNumber);

    /**
     * Same path as loadBannerList, but typed as HomeBannerBean.
     */
    @GET("/api/banner/get")
    Observable<HttpResponseModel<HomeBannerBean>> getHomeBanner();

    @GET("/api/roll/image/list")
    Observable<HttpResponseModel<RollIconStyleBean>> rollImageList(@Query("pageNumber") Integer pageNumber,
                                                                   @Query("pageSize") Integer pageSize);

    /**
     * The trailing slash is sent as part of the path. lockWallPaper also has one, while the other
     * lock paths do not.
     */
    @FormUrlEncoded
    @POST("/api/particle/locked/")
    Observable<HttpResponseModel> lockParticle(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("/api/3d/model/locked")
    Observable<HttpResponseModel> lockModel3D(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("/api/roll/image/locked")
    Observable<HttpResponseModel> lockRollParticle(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("/api/image/locked/")
    Observable<HttpResponseModel> lockWallPaper(@Field("id") Integer id);

    @GET("/api/image/locked/list")
    Observable<HttpResponseModel<List<WallPaperPreviewBean>>> wallPaperPreview(@Query("menuType") String type);
}
