/*
 * Describes one purchasable spec combination of a goods item: price and promotion price as text,
 * two stock counts, the spec groups to pick from as SpesDescJavaBean entries, and a
 * PromotionEntity list. It is Serializable. Default Java serialization needs every non-transient
 * field value to be serializable, which is why SpesDescJavaBean and its FenleiBean options
 * implement Serializable too.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods product (one spec combination) with its spec groups and coupons.
 */
public class ProductBean implements Serializable {
    /**
     * id names this product and goods_id the goods it belongs to. OrderGoodsItemsEntity keeps the
     * same pair as product_id and goods_id.
     */
    private int id;
    private int goods_id;
    private String name;
    private String image_path;
    /**
     * spes_desc is a single text, while default_spes_desc holds the structured groups. Nothing
     * keeps the two in step.
     */
    private String spes_desc;
    /**
     * Both prices are strings and must be parsed before comparing or adding.
     */
    private String price;
    private String promotion_price;
    /**
     * stock and total_stock are separate counts. Neither is checked against the other here.
     */
    private int stock;
    private int total_stock;
    private List<SpesDescJavaBean> default_spes_desc;
    /**
     * Null until set, like default_spes_desc.
     */
    private List<PromotionEntity> promotion_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getSpes_desc() {
        return spes_desc;
    }

    public void setSpes_desc(String spes_desc) {
        this.spes_desc = spes_desc;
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

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getTotal_stock() {
        return total_stock;
    }

    public void setTotal_stock(int total_stock) {
        this.total_stock = total_stock;
    }

    public List<SpesDescJavaBean> getDefault_spes_desc() {
        return default_spes_desc;
    }

    public void setDefault_spes_desc(List<SpesDescJavaBean> default_spes_desc) {
        this.default_spes_desc = default_spes_desc;
    }

    public List<PromotionEntity> getPromotion_list() {
        return promotion_list;
    }

    public void setPromotion_list(List<PromotionEntity> promotion_list) {
        this.promotion_list = promotion_list;
    }
}
