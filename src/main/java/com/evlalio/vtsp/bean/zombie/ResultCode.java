/*
 * Wraps a server result code string; getInstance builds a new object on each call, and toString
 * returns the raw code.
 */
package com.evlalio.vtsp.bean.zombie;

/**
 * 服务器返回的结果码
 */
public class ResultCode {
    private final String code;

    private ResultCode(String code) {
        this.code = code;
    }

    public static ResultCode getInstance(String code) {
        return new ResultCode(code);
    }

    @Override
    public String toString() {
        return code;
    }
}
