/*
 * SimpleResponse's fields plus two point fields; conversion keeps only status and msg.
 */
package com.welrilin.zhenda.network;

import java.io.Serializable;

public class SimpleResponseList implements Serializable {

    public int code;
    public boolean status;
    public int data;
    public String msg;
    public int available_point;
    public double point_rmb;

    /**
     * code, data, available_point and point_rmb are all dropped.
     */
    public JddResponse toLzyResponse() {
        JddResponse response = new JddResponse<>();
        response.status = status;
        response.msg = msg;
        return response;
    }


}
