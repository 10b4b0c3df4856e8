/*
 * Holds a response's code, message and businessParam string. getMsg and setMsg read and write the
 * message field.
 */
package com.belrovio.basebean;

public class BaseResposeBean {
    public String businessParam;
    public String message;
    public int code;

    public String getBusinessParam() {
        return businessParam;
    }

    public void setBusinessParam(String businessParam) {
        this.businessParam = businessParam;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        message = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }
}
