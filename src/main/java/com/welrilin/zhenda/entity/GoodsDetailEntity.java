package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail page data; lists of it travel to the swipe detail screen through a JumpParameter.
 */
public class GoodsDetailEntity implements Serializable {
    private int id;
    private String name;
    private String intro;
    /**
     * price and promotion_price are both text; parse both before comparing them to decide which
     * one to show.
     */
    private String price;
    private String promotion_price;
    private String image_url;
    /**
     * buy_count is a String while comments_count is an int, so only comments_count can be used in
     * arithmetic without parsing.
     */
    private String buy_count;
    private int comments_count;
    /**
     * isfav is text, not a boolean, so compare its value as a string.
     */
    private String isfav;
    /**
     * show_type and show_insurance are raw ints with no named values here; both read 0 if unset.
     */
    private int show_type;
    private int show_insurance;
    /**
     * These single-video fields are separate from video_list, and nothing here keeps the two in
     * step.
     */
    private String video_id;
    private String video_url;
    private String video_cover;
    /**
     * select defaults to false and is not tied to any other field; code that marks one item as
     * chosen must set and clear it itself.
     */
    private boolean select;
    /**
     * Every list field stays null until set rather than empty, so test for null before iterating.
     */
    private List<String> album;
    private List<CopyImgBean> copyright_images;
    private List<GoodsEnsureBean> goods_ensure;
    private List<VideoListBean> video_list;
    /**
     * PromotionEntity and ProductBean must be serializable as well; otherwise writing this object
     * throws NotSerializableException whenever these fields are non-null.
     */
    private List<PromotionEntity> promotion;
    private ProductBean product;
    private GoodsSizeEntity size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public String getIsfav() {
        return isfav;
    }

    public void setIsfav(String isfav) {
        this.isfav = isfav;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getShow_insurance() {
        return show_insurance;
    }

    public void setShow_insurance(int show_insurance) {
        this.show_insurance = show_insurance;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<String> getAlbum() {
        return album;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public List<CopyImgBean> getCopyright_images() {
        return copyright_images;
    }

    public void setCopyright_images(List<CopyImgBean> copyright_images) {
        this.copyright_images = copyright_images;
    }

    public List<GoodsEnsureBean> getGoods_ensure() {
        return goods_ensure;
    }

    public void setGoods_ensure(List<GoodsEnsureBean> goods_ensure) {
        this.goods_ensure = goods_ensure;
    }

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public List<PromotionEntity> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<PromotionEntity> promotion) {
        this.promotion = promotion;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public GoodsSizeEntity getSize() {
        return size;
    }

    public void setSize(GoodsSizeEntity size) {
        this.size = size;
    }

    public static class CopyImgBean implements Serializable {
        private String image_path;

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }

    /**
     * Serializable for the same reason; it holds only the guarantee's name.
     */
    public static class GoodsEnsureBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Serializable as well; each entry pairs a post id with a video and its cover, none of them
     * checked.
     */
    public static class VideoListBean implements Serializable {
        private int posts_id;
        private String video;
        private String cover;

        public int getPosts_id() {
            return posts_id;
        }

        public void setPosts_id(int posts_id) {
            this.posts_id = posts_id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
