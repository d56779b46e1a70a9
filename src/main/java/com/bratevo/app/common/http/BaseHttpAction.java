/*
 * Static helpers that build OkHttp requests, send them asynchronously and deliver the result on
 * the main thread. getURL joins the configured server address with a path. baseRequest encodes
 * parameters as JSON or as a URL-encoded form, attaches a bearer token read from SPHelper, and
 * reports either the raw body or an error text through a callback posted to the main Looper.
 * request and requestNoToken wrap baseRequest and parse the body into HttpResponseModel.
 * requestFiles follows the same callback pattern for a multipart upload of one file and reports
 * upload progress through ProgressRequestBody.
 */
package com.bratevo.app.common.http;

import android.os.Handler;
import android.os.Looper;

import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.http.block.HttpBaseResponseBlock;
import com.bratevo.app.common.http.block.HttpProgressBackBlock;
import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.common.utils.StringUtils;
import com.lanvalio.library.utils.XYLOG;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class BaseHttpAction {

    /**
     * 字符串切割
     * @param list
     * @param ch
     * @return
     */
    public static String listToString(List<String> list, char ch) {

        // Each element is appended followed by ch, and then the final ch is cut off. For example,
        // [a, b] with ',' gives "a,b". An empty list gives "" and skips the trim, which avoids a
        // substring end of -1. list must not be null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(ch);
        }
        String result = sb.toString();
        if (!StringUtils.isNullOrEmpty(result)){
            result = sb.toString().substring(0, sb.toString().length() - 1).replace("", "").replace(",", ",");

        }
        return result;
    }

    /**
     * 请求URL生成
     * @param objc
     * @return
     */
    public static String getURL(String objc) {
        // For example, the path user/login becomes serverAddress() + "/user/login". The path
        // should not start with a slash, or the URL contains a double slash.
        String url = HttpConfig.sharedConfig().serverAddress() + "/" + objc;
        XYLOG.D(url);
        return url;
    }

    /**
     * 不带Token的请求
     * @param urlString
     * @param httpMethod
     * @param requestType
     * @param parameterObjc 入参
     * @param header header参数
     * @param isShowActivity 是否显示请求加载动画
     * @param responseListener 请求结果回调
     */
    public static void requestNoToken(String urlString, int httpMethod, int requestType, HashMap<String, Object> parameterObjc, HashMap<String, String> header, Boolean isShowActivity, HttpResponseBlock responseListener) {
        // The message passed up ignores baseRequest's message. Any non-null body reports the
        // success text, and the model from buildObject is passed on without a null check. A null
        // body reports the failure text.
        baseRequest(urlString, httpMethod, requestType, parameterObjc,  header, isShowActivity, (responseObjcString, message) -> {
            //请求成功，返回responseObjcString数据
            if (responseObjcString != null) {
                HttpResponseModel responseModel =  DataVOUtils.buildObject(responseObjcString, HttpResponseModel.class);
                responseListener.onResponse(responseModel, "网络加载成功");
            }else {
                responseListener.onResponse(null , " 网络加载失败");
            }
        });
    }


    /**
     * 请求方法
     * @param urlString 请求地址
     * @param httpMethod 请求类型
     * @param requestType 请求body 类型
     * @param parameterObjc 入参
     * @param header header参数
     * @param isShowActivity 是否显示请求加载动画
     * @param resposeListener 请求回调
     */
    public static void request(String urlString, int httpMethod ,int requestType , Object parameterObjc, final HashMap<String, String> header , Boolean isShowActivity, HttpResponseBlock resposeListener) {
        // Caller headers are copied into a new map, so a null header turns into an empty map and
        // the caller's map is not the one handed on.
        HashMap<String,String> headers =  new HashMap<>();
        if (header != null){
            headers.putAll(header);
        }
        // There are three outcomes. A parsed model is passed with its own message. A body that
        // buildObject turns into null gets a generic error text. No body at all forwards
        // baseRequest's message, such as the exception text or "请求失败:404".
        baseRequest(urlString, httpMethod, requestType, parameterObjc,  headers, isShowActivity, (responseObjcString, message) -> {
            //请求成功，返回responseObjcString数据
            if (responseObjcString != null) {
                HttpResponseModel responseModel =  DataVOUtils.buildObject(responseObjcString, HttpResponseModel.class);
                if(responseModel != null){
                    resposeListener.onResponse(responseModel, responseModel.getMessage());
                }else{
                    resposeListener.onResponse(null, "数据加载异常");
                }

            } else {
                resposeListener.onResponse(null, message);
            }
        });
    }


    /**
     * 请求方法
     * @param urlString 请求地址
     * @param httpMethod 请求类型
     * @param requestType 请求body 类型
     * @param parameterObjc 入参
     * @param header header参数
     * @param isShowActivity 是否显示请求加载动画
     * @param responseListener 请求结果回调
     */
    public static void baseRequest(String urlString, int httpMethod, int requestType, Object parameterObjc,  HashMap<String, String> header, Boolean isShowActivity, HttpBaseResponseBlock responseListener) {
        XYLOG.D("✅✅URL：" + urlString);
        // A new client is built for each call, with a 15 s connect timeout and 30 s write and read
        // timeouts. The interceptor runs when the call executes. It reads the token stored under
        // app_token_new at that moment and sets Authorization with header(), which replaces any
        // Authorization value the caller supplied.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    //添加请求头信息
                    Request request = chain.request().newBuilder().header("Authorization","Bearer "+SPHelper.getInstance().getString("app_token_new")).build();
                    return chain.proceed(request);
                })
                .build();
        //请求体
        RequestBody requestBody = null;
        //json 方式提交参数
        if(requestType == HttpParametersType.JSON){
            //json字符串
            String jsonStrParams = DataVOUtils.jsonValue(parameterObjc);
            // For a requestType other than JSON or From, and when jsonValue returns null,
            // requestBody stays null.
            if (jsonStrParams != null){
                requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStrParams);
            }
        }else if(requestType == HttpParametersType.From){
            //表单方式提交参数
            String params = "";
            //解析对象数据data,格式1=2&3=4&5=6,每个键值对之间使用&分割,键和值都经URL编码
            if (parameterObjc != null && (parameterObjc instanceof HashMap || parameterObjc instanceof Map)) {
                Map<String, Object> map = (Map<String, Object>) parameterObjc;
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    //合并key，value成固定格式
                    //不包含数组时
                    String key = urlEncode(entry.getKey());
                    // A List value repeats its key once per element, and an empty list adds
                    // nothing. For example, {a=1, ids=[3,4]} encodes to a=1&ids=3&ids=4. Pair
                    // order follows the map's iteration order.
                    if (!(entry.getValue() instanceof List)) {
                        if (params.length() == 0) {
                            params = key + "=" + urlEncode(entry.getValue());
                        } else {
                            params = params + "&" + key + "=" + urlEncode(entry.getValue());
                        }
                    } else {
                        //包含数组时
                        List<Object> list = (List<Object>) entry.getValue();
                        for (Object values : list) {
                            if (params.length() == 0) {
                                params = key + "=" + urlEncode(values);
                            } else {
                                params = params + "&" + key + "=" + urlEncode(values);
                            }
                        }
                    }
                }
            }
            requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params);
            //如果methodType是 GET、DELETE这类请求方式的话就在url拼接请求参数
            if ((httpMethod == HttpMethod.GET || httpMethod == HttpMethod.DELETE) && params != null && params.length() > 0) {
                urlString += "?" + params;
            }
        }
        Request.Builder requestBuilder = null;
        switch (httpMethod) {
            //GET请求
            case HttpMethod.GET:
                requestBuilder = new Request.Builder().url(urlString).get();
                XYLOG.D("✅✅<GET>URL：" + urlString);
                break;
            //POST请求
            case HttpMethod.POST:
                requestBuilder = new Request.Builder().url(urlString).post(requestBody);
                break;
            //PUT请求
            case HttpMethod.PUT:
                requestBuilder = new Request.Builder().url(urlString).put(requestBody);
                break;
            //DELETE 请求
            case HttpMethod.DELETE:
                requestBuilder = new Request.Builder().url(urlString).delete(requestBody);
                break;
            //PATCH 请求
            case HttpMethod.PATCH:
                requestBuilder = new Request.Builder().url(urlString).patch(requestBody);
            default:
                break;
        }
        //Request.Builder添加Header参数
        if (header != null && header.size() > 0) {
            for (Map.Entry<String, String> data : header.entrySet()) {
                requestBuilder.addHeader(data.getKey(), data.getValue());
            }
        }

        Request request = requestBuilder.build(); //转换为request
        // OkHttp invokes onFailure and onResponse on its own worker thread. Every listener call is
        // posted through this handler, so callers always receive results on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        XYLOG.D("开始时间：" + new Date());
        //异步请求
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                XYLOG.E( "连接失败");
                // A failure such as no connection or a timeout reports a null body, with the
                // exception's toString as the message.
                mainHandler.post(()->{
                    responseListener.onResponse(null, e.toString());
                });
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the worker thread, before posting, because string()
                // performs network I/O and consumes the body. Only the finished string is passed
                // to the main thread.
                String responseString = response.body().string();
                XYLOG.D("结束时间：" + new Date());
                XYLOG.D(responseString);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success. Another 2xx code, such as 201,
                        // reaches the last branch as "请求失败:201". For every non-200 code the body
                        // text is dropped, and only the message describes the result.
                        int code = response.code();
                        if (code == 200) { //请求成功
                            if(responseListener != null){
                                responseListener.onResponse(responseString, "请求成功");
                            }else{
                                responseListener.onResponse(null, "请求失败");
                            }
                        }else if(code == 401){ //登录过期
                            XYLOG.E( "用户登录过期，请重新登录");
                            responseListener.onResponse(null, "用户登录过期，请重新登录");
                        }else{
                            responseListener.onResponse(null, "请求失败:" +code);
                        }
                    }
                });
            }
        });
    }

    /**
     * 表单键值URL编码(UTF-8)
     */
    private static String urlEncode(Object value) {
        // Java platforms are required to support UTF-8, so the checked exception is rethrown
        // unchecked. String.valueOf turns null into "null", so a null map value encodes as
        // key=null.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     *
     * @param urlString 请求地址
     * @param files 文件数组,默认取第一个文件
     * @param parameterObjc 参数
     * @param header header参数
     * @param progressBackBlock 文件上传进度回调
     * @param responseListener 文件上传结果回调
     */
    public static void requestFiles(String urlString, List<File> files , HashMap<String, Object> parameterObjc,  HashMap<String, String> header, HttpProgressBackBlock progressBackBlock, HttpBaseResponseBlock responseListener) {
        XYLOG.D("✅✅URL：" + urlString);
        // This is a separate client with longer timeouts (30 s connect, 60 s write and read) and
        // no interceptor. It sends no Authorization header unless the caller puts one in header.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        //添加参数
        if(parameterObjc != null && parameterObjc.size() > 0){
            Iterator<HashMap.Entry<String, Object>> iterator = parameterObjc.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, Object> entry = iterator.next();
                // Each parameter becomes a text part via toString(). A null value throws
                // NullPointerException here, before any request is built.
                multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
        }
        Request.Builder requestBuilder  = null;
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // ProgressRequestBody.writeTo calls this on OkHttp's writing thread. Each percentage is
        // re-posted to the main thread before it reaches progressBackBlock.
        UploadProgress uploadProgress = new UploadProgress() {
            @Override
            public void progress(int progress) {
                XYLOG.D( progress);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBackBlock.onProgress(progress);
                    }
                });
            }
        };
        //默认取第一个文件
        if(files != null && files.size() > 0){
            // Only files.get(0) is sent, under the form field upfile, and any further entries are
            // ignored. When there are no files, the request is a multipart form containing only
            // the parameters.
            File file = files.get(0);
            //添加文件
            RequestBody fileBody = new ProgressRequestBody(file, MediaType.parse("application/octet-stream"),uploadProgress);
            MultipartBody body = multipartBodyBuilder.setType(MultipartBody.FORM)
                    .addFormDataPart("upfile", file.getName(), fileBody)
                    .build();
            requestBuilder = new Request.Builder()
                    .url(urlString)
                    .post(body)
                    .addHeader("Content-Type", "multipart/form-data");
        }else{

            MultipartBody body = multipartBodyBuilder.setType(MultipartBody.FORM)
                    .build();
            requestBuilder = new Request.Builder()
                    .url(urlString)
                    .post(body);
        }
        HashMap<String,String> headers =  new HashMap<>();
        if (header != null){
            headers.putAll(header);
        }

        // Caller headers are added after the body is chosen, and the same copy-then-add pattern as
        // request applies, so a null header adds nothing.
        for(Map.Entry<String, String> entry : headers.entrySet()){
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        //异步请求
        okHttpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                XYLOG.E("连接失败");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onResponse(null, e.toString());
                    }
                });
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the worker thread, as in baseRequest, with the same status
                // handling on the main thread: 200 passes the body, 401 gives the login-expired
                // text, and any other code gives its number.
                String responseString = response.body().string();
                XYLOG.D( responseString);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        int code = response.code();
                        if (code == 200) { //请求成功
                            if(responseListener != null){
                                responseListener.onResponse(responseString, "请求成功");
                            }else{
                                responseListener.onResponse(null, "请求失败");
                            }
                        }else if(code == 401){ //登录过期
                            XYLOG.E( "用户登录过期，请重新登录");
                            responseListener.onResponse(null, "用户登录过期，请重新登录");
                        }else{
                            responseListener.onResponse(null, "请求失败:" +code);
                        }
                    }
                });
            }
        });

    }

    /**
     * @Description: 自定义带进度的RequestBody
     *
     */
    static class ProgressRequestBody extends RequestBody {
        //待上传的文件
        private File mFile;
        private MediaType mMediaType;
        private UploadProgress mUploadProgress;
        /**
         * Wraps a file as a request body that streams it in blocks and reports a percentage after
         * each block. contentLength returns the file size, so the multipart part carries a known
         * length.
         */
        public   ProgressRequestBody(File file, MediaType mediaType, UploadProgress uploadProgress) {
            mFile = file;
            mMediaType = mediaType;
            mUploadProgress = uploadProgress;
        }
        @Override
        public MediaType contentType() {
            return mMediaType;
        }
        @Override
        public long contentLength() throws IOException {
            return mFile.length();
        }
        //重写进行写入
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Each call reopens the file and starts counting from 0. The length is taken once here
            // and used as the divisor for every block.
            long fileLength = contentLength();
            long current = 0;
            try (Source source = Okio.source(mFile)) {
                Buffer buffer = new Buffer();
                //读取文件
                long read;
                // Reads up to 8192 bytes per step. For a 20000-byte file the reports are 0, then
                // 8192*100/20000 = 40, then 16384*100/20000 = 81, so 100 is never reported. An
                // empty file returns -1 at once, so the division by a zero length never runs.
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    //进度按写入本块之前的字节数计算
                    int progress = (int) (current * 100 / fileLength);
                    //设置进度
                    mUploadProgress.progress(progress);
                    current += read;
                }
            }

        }
    }

    /**
     * Callback receiving whole percentages from writeTo, from 0 up to at most 99 while the file
     * size stays unchanged. requestFiles implements it to forward each value to the main thread.
     */
    interface UploadProgress {
        /**
         * 进度回调
         * @param progress
         */
        void progress(int progress);
    }
}
