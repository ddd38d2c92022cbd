/*
 * A flat response with int data that converts to JddResponse for callers.
 */
package com.welrilin.zhenda.network;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public boolean status;
    public int data;
    public String msg;

    /**
     * Copies status, msg and data, but not code.
     */
    public JddResponse toLzyResponse() {
        JddResponse response = new JddResponse<>();
        response.status = status;
        response.msg = msg;
        response.data = data;
        return response;
    }


}
