/*
 * One goods entry of a list. It is Serializable so lists of it can be passed whole, which also
 * requires the referenced ProductBean to be serializable. Values are stored and returned
 * unchanged.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;

/**
 * Goods list item; lists of it travel to the combined order screen through a JumpParameter.
 */
public class GoodsListEntity implements Serializable {
    /**
     * Both id and goods_id exist and nothing here says they match; use the one the receiving code
     * expects.
     */
    private String id;
    private String goods_id;
    private String name;
    private String image_url;
    /**
     * price is a double but promotion_price stays text, so mixed arithmetic needs a parse. Doubles
     * also drift: 9.9 times a nums of 3 gives 29.700000000000003, so round before display.
     */
    private double price;
    private String promotion_price;
    private String buy_count;
    /**
     * nums defaults to 0 when unset.
     */
    private int nums;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }
}
