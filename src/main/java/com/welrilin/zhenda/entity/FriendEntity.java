/*
 * Holds one page of invited friends as ListBean rows plus a page count. Each row keeps nickname,
 * avatar, mobile and ctime as raw strings, passed through unchanged.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of the user's invited friends.
 */
public class FriendEntity {
    private List<ListBean> list;
    /**
     * Named count_page here, while other pages in this package use total_page or count; check
     * which one a caller reads before reusing paging code.
     */
    private int count_page;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount_page() {
        return count_page;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    public static class ListBean {
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * ctime is text and not parsed; convert it before sorting or formatting.
         */
        private String ctime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
