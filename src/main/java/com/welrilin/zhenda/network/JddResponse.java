/*
 * Envelope that each server call shown is parsed into, with the payload type chosen per call, such
 * as JddResponse<UploadImgEntity> for an upload.
 */
package com.welrilin.zhenda.network;

import java.io.Serializable;

/**
 * Generic API response: status and msg always, data shaped as T. total, count, more_child and
 * user_wx_id are only sent by the list, comment and login methods; they stay 0 (false)
 * elsewhere.
 */
public class JddResponse<T> implements Serializable {
    private static final long serialVersionUID = 5692120932451036131L;

    /**
     * code is not read by the callers shown, which check status and data instead.
     */
    public int code;
    public boolean status;
    public String msg;
    public T data;
    public int total;
    public int count;
    public boolean more_child;
    public int user_wx_id;
}
