/*
 * Holds a top-level post comment, the replies loaded under it, and the state a list screen keeps
 * while showing them. Server fields cover author, content, time, area, like state and reply count,
 * and they sit beside three local fields: page, open and more_child. child starts as an empty
 * ArrayList, so replies can be appended before any setter runs. Each ChildBean is one reply with
 * its own author, text and time, and it has no nested replies of its own.
 */
package com.welrilin.zhenda.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a post with its first replies; page, open and more_child are local paging state.
 */
public class PostCommentEntity {
    /**
     * The comment id is a String, while ChildBean.user_id is an int.
     */
    private String id;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * The time is kept as given text and is not parsed here.
     */
    private String ptime;
    private String area;
    /**
     * The flags are ints, not booleans, so each reads 0 when unset.
     */
    private int is_author;
    private int is_manage;
    /**
     * is_up and up_cnt are separate fields. Setting the flag leaves the count unchanged unless
     * setUp_cnt is also called.
     */
    private int is_up;
    private int up_cnt;
    /**
     * child_count is a total kept apart from child. It can be larger than child.size() when only
     * the first replies are loaded, for example 12 replies with 3 in the list.
     */
    private int child_count;
    /**
     * All three local fields start at their defaults: false, false and 0.
     */
    private boolean more_child;
    private boolean open;
    private int page;
    /**
     * Initialised empty so adding replies works on a fresh object.
     */
    private List<ChildBean> child = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public int getUp_cnt() {
        return up_cnt;
    }

    public void setUp_cnt(int up_cnt) {
        this.up_cnt = up_cnt;
    }

    public int getChild_count() {
        return child_count;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public boolean isMore_child() {
        return more_child;
    }

    public void setMore_child(boolean more_child) {
        this.more_child = more_child;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        // Replaces the list reference without copying. Passing null removes the empty default, and
        // getChild() then returns null.
        this.child = child;
    }

    /**
     * One reply. Unlike the parent it has no like fields and no child list, so the tree is exactly
     * two levels deep.
     */
    public static class ChildBean {
        private String id;
        /**
         * The only numeric id in the reply. The reply's own id is a String.
         */
        private int user_id;
        private String nickname;
        private String p_nickname;
        private String content;
        private String ptime;
        private String area;
        private int is_author;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getP_nickname() {
            return p_nickname;
        }

        public void setP_nickname(String p_nickname) {
            this.p_nickname = p_nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPtime() {
            return ptime;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getIs_author() {
            return is_author;
        }

        public void setIs_author(int is_author) {
            this.is_author = is_author;
        }
    }
}
