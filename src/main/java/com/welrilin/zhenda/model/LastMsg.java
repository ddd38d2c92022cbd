package com.welrilin.zhenda.model;

import java.io.Serializable;
import java.util.List;

/**
 * Last-message summary: the total unread count plus one entry per conversation.
 */
public class LastMsg {
    private int unreadTotalNum;
    private List<MsgListBean> msgList;

    public int getUnreadTotalNum() {
        return unreadTotalNum;
    }

    public void setUnreadTotalNum(int unreadTotalNum) {
        this.unreadTotalNum = unreadTotalNum;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    /**
     * Serializable so entries can be passed between screens. The natural order is by time, newest
     * first.
     */
    public static class MsgListBean implements Serializable, Comparable<MsgListBean> {
        private String arg;
        private String headUrl;
        private String companyName;
        private int unreadNum;
        private String msg;
        private String time;
        private String sendState;
        private String workerName;

        public MsgListBean(String arg, String headUrl, String companyName, int unreadNum, String msg, String time,String sendState,String workerName) {
            this.arg = arg;
            this.headUrl = headUrl;
            this.companyName = companyName;
            this.unreadNum = unreadNum;
            this.msg = msg;
            this.time = time;
            this.sendState = sendState;
            this.workerName = workerName;
        }

        public String getArg() {
            return arg;
        }

        public void setArg(String arg) {
            this.arg = arg;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSendState() {
            return sendState;
        }

        public void setSendState(String sendState) {
            this.sendState = sendState;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        @Override
        public int compareTo(MsgListBean comapare) {
            // time must be a numeric string. A null or non-numeric value makes Long.valueOf throw.
            // The difference is cast to int, so gaps beyond the int range wrap and the order can
            // flip. For example, times of 5,000,000,000 and 0 differ by 5e9, which becomes a
            // negative int.
            int compareage=(int)(Long.valueOf(comapare.getTime())-Long.valueOf(time));
            return compareage;
        }
    }
}
