/*
 * Carries one page of reviews plus the total. Each ListBean holds the reviewer's name and avatar,
 * the time, the text, a numeric score and a list of image addresses, all passed through unchanged.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of goods reviews; count is the total number of reviews.
 */
public class GoodsCommentEntity {
    private List<ListBean> list;
    /**
     * Total reviews across all pages; with 20 per page and a count of 45, three pages exist.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        private String username;
        private String avatar;
        private String ctime;
        private String content;
        /**
         * The score is a double, so a half score such as 4.5 survives; a star display must do its
         * own rounding.
         */
        private double goods_score;
        /**
         * May be null or empty for a review without images; check before reading the first
         * address.
         */
        private List<String> images_url;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(double goods_score) {
            this.goods_score = goods_score;
        }

        public List<String> getImages_url() {
            return images_url;
        }

        public void setImages_url(List<String> images_url) {
            this.images_url = images_url;
        }
    }
}
