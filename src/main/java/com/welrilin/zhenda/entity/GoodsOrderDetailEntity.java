/*
 * Holds one order's detail as flat fields plus two lists: goods lines as OrderGoodsItemsEntity and
 * shipments as DeliveryEntity. Money and times are kept as text, statuses and flags mostly as
 * ints, and one flag as a boolean. Nothing is computed or checked here, so a screen must derive
 * its labels and buttons from these raw values. Unlike DeliveryEntity and CreateOrderEntity, it
 * does not implement Serializable, so it cannot be passed whole through Java serialization.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * Order detail: status, amounts, shipping address, invoice, goods lines and shipments.
 */
public class GoodsOrderDetailEntity {
    /**
     * ctime and payment_time are kept as text and never parsed here.
     */
    private String ctime;
    private String status_text;
    /**
     * unified_status, source, ship_status and can_comment are plain ints with no named values
     * here; each reads 0 if never set.
     */
    private int unified_status;
    private int source;
    private int ship_status;
    private int can_comment;
    /**
     * Unlike can_comment, this flag is a boolean; it defaults to false.
     */
    private boolean add_aftersales_status;
    /**
     * remaining_time is a bare int whose unit is not given here; it reads 0 when unset.
     */
    private int remaining_time;
    private String pre_order_id;
    /**
     * Nothing here checks how goods_amount, order_amount and coupon_pmt relate; parse them as
     * decimals before any arithmetic.
     */
    private String goods_amount;
    private String order_amount;
    private String coupon_pmt;
    private String payment_name;
    private String payment_time;
    /**
     * The ship fields are copied strings, not a link to an OrderAddressEntity, so editing a saved
     * address does not change them.
     */
    private String ship_name;
    private String ship_mobile;
    private String ship_area_name;
    private String ship_address;
    /**
     * tax_type is an int; tax_code and tax_title may be null when not set.
     */
    private int tax_type;
    private String tax_code;
    private String tax_title;
    /**
     * Both lists stay null until set; check for null as well as empty before looping.
     */
    private List<OrderGoodsItemsEntity> items;
    private List<DeliveryEntity> delivery;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public int getUnified_status() {
        return unified_status;
    }

    public void setUnified_status(int unified_status) {
        this.unified_status = unified_status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getShip_status() {
        return ship_status;
    }

    public void setShip_status(int ship_status) {
        this.ship_status = ship_status;
    }

    public int getCan_comment() {
        return can_comment;
    }

    public void setCan_comment(int can_comment) {
        this.can_comment = can_comment;
    }

    public boolean getAdd_aftersales_status() {
        return add_aftersales_status;
    }

    public void setAdd_aftersales_status(boolean add_aftersales_status) {
        this.add_aftersales_status = add_aftersales_status;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getPre_order_id() {
        return pre_order_id;
    }

    public void setPre_order_id(String pre_order_id) {
        this.pre_order_id = pre_order_id;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getCoupon_pmt() {
        return coupon_pmt;
    }

    public void setCoupon_pmt(String coupon_pmt) {
        this.coupon_pmt = coupon_pmt;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getShip_name() {
        return ship_name;
    }

    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }

    public String getShip_mobile() {
        return ship_mobile;
    }

    public void setShip_mobile(String ship_mobile) {
        this.ship_mobile = ship_mobile;
    }

    public String getShip_area_name() {
        return ship_area_name;
    }

    public void setShip_area_name(String ship_area_name) {
        this.ship_area_name = ship_area_name;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    public int getTax_type() {
        return tax_type;
    }

    public void setTax_type(int tax_type) {
        this.tax_type = tax_type;
    }

    public String getTax_code() {
        return tax_code;
    }

    public void setTax_code(String tax_code) {
        this.tax_code = tax_code;
    }

    public String getTax_title() {
        return tax_title;
    }

    public void setTax_title(String tax_title) {
        this.tax_title = tax_title;
    }

    public List<OrderGoodsItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<OrderGoodsItemsEntity> items) {
        this.items = items;
    }

    public List<DeliveryEntity> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<DeliveryEntity> delivery) {
        this.delivery = delivery;
    }
}
