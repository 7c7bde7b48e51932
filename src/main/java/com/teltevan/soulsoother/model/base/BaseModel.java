/*
 * Wraps a reply's status code, message and typed payload; ifSuccess compares the code to 200, so
 * any other code, including an unset 0, counts as failure.
 */
package com.teltevan.soulsoother.model.base;

/**
 * The envelope of every server reply: {"code":..,"msg":..,"data":..}. Code 200 means success.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public boolean ifSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
