/*
 * Mutable holder for one promotion's fields: text amounts, int IDs and flags, and a validity range
 * given both as two ints and as a string. It has only getters and setters and never checks that
 * these fields agree with each other.
 */
package com.welrilin.zhenda.entity;

public class PromotionEntity {

    /**
     * Amounts such as discount and face_value are strings, so callers must parse them before doing
     * arithmetic.
     */
    private String discount;
    /**
     * Int flag field; is_ling below works the same way, and both read 0 when unset.
     */
    private int is_new;
    private int promotion_id;
    private String name;
    private String face_value;
    /**
     * validity_start and validity_end are plain ints that nothing here compares, so start greater
     * than end is accepted.
     */
    private int validity_start;
    private int validity_end;
    private int goods_id;
    /**
     * Kept apart from the two int bounds; setting one never updates the others.
     */
    private String validity;
    private int is_ling;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(int promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace_value() {
        return face_value;
    }

    public void setFace_value(String face_value) {
        this.face_value = face_value;
    }

    public int getValidity_start() {
        return validity_start;
    }

    public void setValidity_start(int validity_start) {
        this.validity_start = validity_start;
    }

    public int getValidity_end() {
        return validity_end;
    }

    public void setValidity_end(int validity_end) {
        this.validity_end = validity_end;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public int getIs_ling() {
        return is_ling;
    }

    public void setIs_ling(int is_ling) {
        this.is_ling = is_ling;
    }
}
