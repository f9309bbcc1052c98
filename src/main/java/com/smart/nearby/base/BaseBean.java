/*
 * Serializable response holder of code, result flag, msg, total and two T payloads, rows and data;
 * only code, msg and data have getters.
 */
package com.smart.nearby.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    private int code;
    private boolean result;
    private String msg;
    private int total;
    private T rows;
    private T data;

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final T getData() {
        return data;
    }

}
