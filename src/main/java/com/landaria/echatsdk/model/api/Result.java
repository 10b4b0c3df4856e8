/*
 * Carries a chat API reply's success flag, error code, error message and typed payload, read back
 * through getters after JSON parsing.
 */
package com.landaria.echatsdk.model.api;

import com.landaria.echatsdk.model.BaseModel;

/**
 * The envelope of every chat API reply: {"successful":..,"errorCode":..,"errorMsg":..,"result":..}.
 */
public class Result<T> extends BaseModel {

    private boolean successful;

    private int errorCode;

    private String errorMsg;

    /**
     * Stays null when the reply has no result.
     */
    private T result;

    public boolean isSuccessful() {
        return successful;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResult() {
        return result;
    }
}
