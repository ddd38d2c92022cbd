/*
 * Describes one video post: title and content text, cover and video addresses, the posting shop's
 * name and logo, and the goods linked to it as GoodsListEntity entries. It also carries three
 * counters, two of them paired with the current user's int flags: up_cnt with is_up and
 * collection_cnt with is_collection. PostCollectEntity pages through objects of this class.
 */
package com.welrilin.zhenda.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A video post with its counters and linked goods.
 */
public class PostListEntity {
    private int id;
    private String title;
    private String content;
    private String cover;
    private String video;
    /**
     * short is a Java keyword, so no field can have that name. The Gson annotation maps the JSON
     * key "short" to shortX when reading and writing.
     */
    @SerializedName("short")
    private String shortX;
    private String shop_name;
    private String shop_logo;
    /**
     * Each counter and its flag are independent fields. Toggling a flag does not adjust the count
     * unless both setters are called.
     */
    private int up_cnt;
    private int is_up;
    private int collection_cnt;
    private int is_collection;
    private int comment_cnt;
    /**
     * Null until set. It is not initialised like PostCommentEntity.child.
     */
    private List<GoodsListEntity> goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getShortX() {
        return shortX;
    }

    public void setShortX(String shortX) {
        this.shortX = shortX;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public int getUp_cnt() {
        return up_cnt;
    }

    public void setUp_cnt(int up_cnt) {
        this.up_cnt = up_cnt;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public int getCollection_cnt() {
        return collection_cnt;
    }

    public void setCollection_cnt(int collection_cnt) {
        this.collection_cnt = collection_cnt;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public List<GoodsListEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsListEntity> goods) {
        this.goods = goods;
    }
}
