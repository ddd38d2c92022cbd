/*
 * Holds one goods line of an order as loaded data, plus the state a review screen builds on top of
 * it. Plain fields carry the order data, a select flag and three float scores. The two transient
 * lists hold picked photos and uploaded images and are skipped by Java serialization, so only the
 * order data, flag and scores survive a serialized hand-off. After Java deserialization both lists
 * are null rather than empty, because the field initializers of a Serializable class are not run
 * then. Code that appends must check for null or reset the lists through the setters first.
 */
package com.welrilin.zhenda.entity;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods line of an order, with the local review state (ratings, photos, uploaded images).
 */
public class OrderGoodsItemsEntity implements Serializable {
    private int id;
    private int goods_id;
    private int product_id;
    private String name;
    private String image_url;
    private String addon;
    /**
     * price and amount are kept as text, so any sum or comparison has to parse them first.
     */
    private String price;
    private String amount;
    /**
     * Quantity as an int; an item that was never set reads 0.
     */
    private int nums;
    private int source;
    private int can_comment;
    /**
     * aftersales_id is a String, while the item id above is an int.
     */
    private String aftersales_id;
    private String after_sales_status;
    /**
     * Local selection flag, false by default. Unlike the two lists it is not transient, so its
     * value crosses Java serialization with the item.
     */
    private boolean select;
    /**
     * The three scores start at 0.0 and are not transient, so ratings set before a serialized
     * hand-off arrive with the item.
     */
    private float zhiliang;
    private float wuliu;
    private float dapei;
    /**
     * Photos picked for the review, local to the screen; starts empty so the screen can append.
     */
    private transient List<Photo> photos = new ArrayList<>();
    /**
     * Images already uploaded for the review, local to the screen; starts empty.
     */
    private transient List<UploadImgEntity> list = new ArrayList<>();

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

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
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

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCan_comment() {
        return can_comment;
    }

    public void setCan_comment(int can_comment) {
        this.can_comment = can_comment;
    }

    public String getAftersales_id() {
        return aftersales_id;
    }

    public void setAftersales_id(String aftersales_id) {
        this.aftersales_id = aftersales_id;
    }

    public String getAfter_sales_status() {
        return after_sales_status;
    }

    public void setAfter_sales_status(String after_sales_status) {
        this.after_sales_status = after_sales_status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public float getZhiliang() {
        return zhiliang;
    }

    public void setZhiliang(float zhiliang) {
        this.zhiliang = zhiliang;
    }

    public float getWuliu() {
        return wuliu;
    }

    public void setWuliu(float wuliu) {
        this.wuliu = wuliu;
    }

    public float getDapei() {
        return dapei;
    }

    public void setDapei(float dapei) {
        this.dapei = dapei;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Stores the caller's list reference as is, so later changes through that list show here.
     * Passing null drops the empty default.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<UploadImgEntity> getList() {
        return list;
    }

    /**
     * Same reference rule as setPhotos: passing null leaves getList() returning null.
     */
    public void setList(List<UploadImgEntity> list) {
        this.list = list;
    }
}
