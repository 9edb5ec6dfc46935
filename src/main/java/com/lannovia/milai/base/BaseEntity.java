/*
 * Gson maps each API reply into this shape: status_code goes into code, message into msg, and data
 * into the generic payload. isSuccess tests code against 200.
 */
package com.lannovia.milai.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的统一格式 {"status_code":200,"message":"…","data":…}
 */
public class BaseEntity<T> {

    private static final int SUCCESS_CODE = 200;

    @SerializedName("status_code")
    private int code;
    @SerializedName("message")
    private String msg;
    private T data;

    public boolean isSuccess() {
        // Any other code counts as failure, including the 0 an int field keeps when status_code is
        // absent from the reply.
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
