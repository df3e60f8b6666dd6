package com.lanrotro.basicmodule.http;

/**
 * The server's answer: ret 200 is success, msg the message, data the payload.
 */
public class BaseResult<T> {
    public int ret;
    public String msg;
    public T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return ret == 200;
    }
}
