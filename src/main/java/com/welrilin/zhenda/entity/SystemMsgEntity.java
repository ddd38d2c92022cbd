/*
 * Carries a page of system messages: total counts all messages, new_msg_cnt the unread ones, and
 * list the messages on this page. Each ListBean holds the text, a creation time string and a
 * ParamsBean with goods, order and post ids.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of system messages with the count of unread ones.
 */
public class SystemMsgEntity {
    /**
     * A count kept apart from list. Nothing here changes it as messages are read.
     */
    private int new_msg_cnt;
    private int total;
    private List<ListBean> list;

    public int getNew_msg_cnt() {
        return new_msg_cnt;
    }

    public void setNew_msg_cnt(int new_msg_cnt) {
        this.new_msg_cnt = new_msg_cnt;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable so a single message can be handed on. Its params field then has to be
     * Serializable too, which is why ParamsBean implements it while the outer page class does not.
     */
    public static class ListBean implements Serializable {
        private String content;
        private String ctime;
        private ParamsBean params;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }
    }

    public static class ParamsBean implements Serializable {
        /**
         * All three ids are strings, and any of them stays null when not set.
         */
        private String goods_id;
        private String order_id;
        private String posts_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPosts_id() {
            return posts_id;
        }

        public void setPosts_id(String posts_id) {
            this.posts_id = posts_id;
        }
    }
}
