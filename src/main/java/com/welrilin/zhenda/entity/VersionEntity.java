/*
 * Mutable holder for update-check data: two boxed Integer flags and four strings for title,
 * content, download link and version. It has only getters and setters and no logic linking the
 * fields.
 */
package com.welrilin.zhenda.entity;

public class VersionEntity {
    /**
     * Boxed Integer, null when unset, like is_qiangzhi_gengxin; comparing it with an int literal
     * unboxes it and throws NullPointerException on null.
     */
    private Integer is_gengxin_open;
    private Integer is_qiangzhi_gengxin;
    private String gengxin_title;
    private String gengxin_content;
    private String gengxin_download_url;
    /**
     * Kept as text, so comparing two values with String.compareTo goes character by character:
     * "1.10" sorts before "1.9".
     */
    private String gengxin_banben;

    public Integer getIs_gengxin_open() {
        return is_gengxin_open;
    }

    public void setIs_gengxin_open(Integer is_gengxin_open) {
        this.is_gengxin_open = is_gengxin_open;
    }

    public Integer getIs_qiangzhi_gengxin() {
        return is_qiangzhi_gengxin;
    }

    public void setIs_qiangzhi_gengxin(Integer is_qiangzhi_gengxin) {
        this.is_qiangzhi_gengxin = is_qiangzhi_gengxin;
    }

    public String getGengxin_title() {
        return gengxin_title;
    }

    public void setGengxin_title(String gengxin_title) {
        this.gengxin_title = gengxin_title;
    }

    public String getGengxin_content() {
        return gengxin_content;
    }

    public void setGengxin_content(String gengxin_content) {
        this.gengxin_content = gengxin_content;
    }

    public String getGengxin_download_url() {
        return gengxin_download_url;
    }

    public void setGengxin_download_url(String gengxin_download_url) {
        this.gengxin_download_url = gengxin_download_url;
    }

    public String getGengxin_banben() {
        return gengxin_banben;
    }

    public void setGengxin_banben(String gengxin_banben) {
        this.gengxin_banben = gengxin_banben;
    }
}
