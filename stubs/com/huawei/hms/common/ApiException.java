/*
 * Stand-in for Huawei HMS Core (com.huawei.hms.common): the error HMS calls throw.
 */
package com.huawei.hms.common;

/**
 * Thrown when an HMS request fails, e.g. when HMS Core is not available.
 */
public class ApiException extends Exception {

    /**
     * Message only; the HMS class carries a status code.
     */
    public ApiException(String message) {
        super(message);
    }
}
