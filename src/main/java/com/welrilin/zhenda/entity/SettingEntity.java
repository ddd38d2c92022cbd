/*
 * Mutable holder for a large set of shop and app setting values, plus two lists of BannerListBean
 * items. It mixes strings, primitive ints and boxed Long and Boolean, so unset fields read as null
 * or 0 depending on their type. Its getters hand back the stored references as they are, so
 * changing a returned list changes this object. The class has no logic beyond getters and setters,
 * and apart from one list every field has both.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

public class SettingEntity {

    private String promoter_article;
    private String promoter_article_id;
    private String freight_insurance_id;
    /**
     * The show_* values are ints, not booleans; any int is stored, and unset reads 0.
     */
    private int show_user_id;
    private int show_promoter;
    private String app_opening_video;
    private int app_opening_type;
    /**
     * Has a getter but no setter, so outside code can read this list but cannot assign it through
     * this class.
     */
    private List<BannerListBean> points_banner_list;
    private String shop_logo;
    private String shop_name;
    private String shop_desc;
    /**
     * A primitive int, so an unset value reads 0, not null.
     */
    private int image_max;
    /**
     * These three money-related values are strings; callers must parse them, and text that is not
     * a number is stored without complaint.
     */
    private String tocash_money_low;
    private String tocash_money_rate;
    private String tocash_money_limit;
    private String input_recommend_keys;
    private int show_input_recommend_keys;
    private int invoice_switch;
    private int goods_stocks_warn;
    private String shop_default_image;
    private String shop_mobile;
    /**
     * Boxed Long: null when unset, so unboxing it to long throws NullPointerException. A number
     * also drops leading zeros, so "0123" would be held as 123, unlike shop_mobile, which is a
     * string.
     */
    private Long kefu_mobile;
    /**
     * Boxed Boolean with three states: true, false and null. Using it directly in an if statement
     * unboxes it and throws when it is null.
     */
    private Boolean open_distribution;
    private String show_inviter;
    private String share_title;
    private String share_desc;
    private String share_image;
    private int about_article_id;
    private int user_agreement_id;
    private int privacy_policy_id;
    private int shop_settled_id;
    private int shop_close_id;
    private String shop_beian;
    private String language;
    /**
     * Stored as text, like order_cancel_time, so any number in it must be parsed by the caller.
     */
    private String sign_point;
    private int point_discounted_proportion;
    private String order_cancel_time;
    private String app_opening_image;
    private int show_sales_volume;
    /**
     * An int with no unit attached in this class; unset reads 0.
     */
    private int banner_switch_time;
    private String ship_notice_word;
    /**
     * Same element type as points_banner_list, but this one has both a getter and a setter.
     */
    private List<BannerListBean> banner_list;

    public String getPromoter_article() {
        return promoter_article;
    }

    public void setPromoter_article(String promoter_article) {
        this.promoter_article = promoter_article;
    }

    public String getPromoter_article_id() {
        return promoter_article_id;
    }

    public void setPromoter_article_id(String promoter_article_id) {
        this.promoter_article_id = promoter_article_id;
    }

    public String getFreight_insurance_id() {
        return freight_insurance_id;
    }

    public void setFreight_insurance_id(String freight_insurance_id) {
        this.freight_insurance_id = freight_insurance_id;
    }

    public int getShow_user_id() {
        return show_user_id;
    }

    public void setShow_user_id(int show_user_id) {
        this.show_user_id = show_user_id;
    }

    public int getShow_promoter() {
        return show_promoter;
    }

    public void setShow_promoter(int show_promoter) {
        this.show_promoter = show_promoter;
    }

    public String getApp_opening_video() {
        return app_opening_video;
    }

    public void setApp_opening_video(String app_opening_video) {
        this.app_opening_video = app_opening_video;
    }

    public int getApp_opening_type() {
        return app_opening_type;
    }

    public void setApp_opening_type(int app_opening_type) {
        this.app_opening_type = app_opening_type;
    }

    public List<BannerListBean> getPoints_banner_list() {
        return points_banner_list;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public int getImage_max() {
        return image_max;
    }

    public void setImage_max(int image_max) {
        this.image_max = image_max;
    }

    public String getTocash_money_low() {
        return tocash_money_low;
    }

    public void setTocash_money_low(String tocash_money_low) {
        this.tocash_money_low = tocash_money_low;
    }

    public String getTocash_money_rate() {
        return tocash_money_rate;
    }

    public void setTocash_money_rate(String tocash_money_rate) {
        this.tocash_money_rate = tocash_money_rate;
    }

    public String getTocash_money_limit() {
        return tocash_money_limit;
    }

    public void setTocash_money_limit(String tocash_money_limit) {
        this.tocash_money_limit = tocash_money_limit;
    }

    public String getInput_recommend_keys() {
        return input_recommend_keys;
    }

    public void setInput_recommend_keys(String input_recommend_keys) {
        this.input_recommend_keys = input_recommend_keys;
    }

    public int getShow_input_recommend_keys() {
        return show_input_recommend_keys;
    }

    public void setShow_input_recommend_keys(int show_input_recommend_keys) {
        this.show_input_recommend_keys = show_input_recommend_keys;
    }

    public int getInvoice_switch() {
        return invoice_switch;
    }

    public void setInvoice_switch(int invoice_switch) {
        this.invoice_switch = invoice_switch;
    }

    public int getGoods_stocks_warn() {
        return goods_stocks_warn;
    }

    public void setGoods_stocks_warn(int goods_stocks_warn) {
        this.goods_stocks_warn = goods_stocks_warn;
    }

    public String getShop_default_image() {
        return shop_default_image;
    }

    public void setShop_default_image(String shop_default_image) {
        this.shop_default_image = shop_default_image;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }


    /**
     * Returns the boxed value as is, so null passes through to the caller.
     */
    public Boolean getOpen_distribution() {
        return open_distribution;
    }

    public void setOpen_distribution(Boolean open_distribution) {
        this.open_distribution = open_distribution;
    }

    public String getShow_inviter() {
        return show_inviter;
    }

    public void setShow_inviter(String show_inviter) {
        this.show_inviter = show_inviter;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public int getAbout_article_id() {
        return about_article_id;
    }

    public void setAbout_article_id(int about_article_id) {
        this.about_article_id = about_article_id;
    }

    public int getUser_agreement_id() {
        return user_agreement_id;
    }

    public void setUser_agreement_id(int user_agreement_id) {
        this.user_agreement_id = user_agreement_id;
    }

    public int getPrivacy_policy_id() {
        return privacy_policy_id;
    }

    public void setPrivacy_policy_id(int privacy_policy_id) {
        this.privacy_policy_id = privacy_policy_id;
    }

    public int getShop_settled_id() {
        return shop_settled_id;
    }

    public void setShop_settled_id(int shop_settled_id) {
        this.shop_settled_id = shop_settled_id;
    }

    public int getShop_close_id() {
        return shop_close_id;
    }

    public void setShop_close_id(int shop_close_id) {
        this.shop_close_id = shop_close_id;
    }

    public String getShop_beian() {
        return shop_beian;
    }

    public void setShop_beian(String shop_beian) {
        this.shop_beian = shop_beian;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSign_point() {
        return sign_point;
    }

    public void setSign_point(String sign_point) {
        this.sign_point = sign_point;
    }

    /**
     * Returns a boxed Long that may be null; callers must check before unboxing.
     */
    public Long getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(Long kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    public int getPoint_discounted_proportion() {
        return point_discounted_proportion;
    }

    public void setPoint_discounted_proportion(int point_discounted_proportion) {
        this.point_discounted_proportion = point_discounted_proportion;
    }

    public String getOrder_cancel_time() {
        return order_cancel_time;
    }

    public void setOrder_cancel_time(String order_cancel_time) {
        this.order_cancel_time = order_cancel_time;
    }

    public String getApp_opening_image() {
        return app_opening_image;
    }

    public void setApp_opening_image(String app_opening_image) {
        this.app_opening_image = app_opening_image;
    }

    public int getShow_sales_volume() {
        return show_sales_volume;
    }

    public void setShow_sales_volume(int show_sales_volume) {
        this.show_sales_volume = show_sales_volume;
    }

    public int getBanner_switch_time() {
        return banner_switch_time;
    }

    public void setBanner_switch_time(int banner_switch_time) {
        this.banner_switch_time = banner_switch_time;
    }

    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show through this
     * object.
     */
    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public String getShip_notice_word() {
        return ship_notice_word;
    }

    public void setShip_notice_word(String ship_notice_word) {
        this.ship_notice_word = ship_notice_word;
    }

    /**
     * Static nested class, so items can be created without a SettingEntity instance; it holds four
     * string fields with getters and setters only.
     */
    public static class BannerListBean {

        /**
         * banner_img_src and banner_img are separate fields, and setting one never changes the
         * other.
         */
        private String banner_img_src;
        private String banner_img;
        private String banner_type;
        private String banner_value;

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_value() {
            return banner_value;
        }

        public void setBanner_value(String banner_value) {
            this.banner_value = banner_value;
        }

        public String getBanner_img_src() {
            return banner_img_src;
        }

        public void setBanner_img_src(String banner_img_src) {
            this.banner_img_src = banner_img_src;
        }
    }
}
