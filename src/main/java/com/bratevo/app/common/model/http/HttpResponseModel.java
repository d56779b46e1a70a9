package com.bratevo.app.common.model.http;

/**
 * The server's reply envelope: a status code, a message and the payload in data.
 * Code 200 means the request succeeded; any other code is an error the message describes.
 */
public class HttpResponseModel<T> {

    /**
     * Compared with DefaultHttpSubscriber.SUCCESS_CODE, which is 200.
     */
    private int code;
    private String message;
    /**
     * Null when the reply carries no payload. Read it only after the code check.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
