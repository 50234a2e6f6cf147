/*
 * Carries only the error text, which is null when the data omits it.
 */
package com.brivofen.kuka.data.bean;

/**
 * 云游戏错误码回调的数据.
 */
public class HmErrorBean {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
