/*
 * Holds one after-sales request: identifiers, times and the refund as text, a numeric status with
 * its display text, a remaining time, and nested images, goods, timeline steps, return shipping
 * and intervention. Nothing is computed or checked; accessors only store and return. Because the
 * object travels as Serializable, every nested class implements Serializable too. No
 * serialVersionUID is declared, so the default one derived from the class shape changes whenever
 * fields change.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * After-sales request detail; handed to the express screen through a JumpParameter.
 */
public class AfterSalesDetailEntity implements Serializable {
    /**
     * Identifiers are strings, so leading zeros and non-numeric forms are kept exactly as set.
     */
    private String aftersales_id;
    private String order_id;
    private String pre_order_id;
    /**
     * Times are text as well; parsing and formatting are left to callers.
     */
    private String create_time;
    private String check_time;
    private String reason;
    /**
     * The refund amount is text; callers that add or compare refunds must parse it first.
     */
    private String refund;
    private String type_str;
    private String ship_type_str;
    /**
     * Paired with unified_status_str for display. As an int it reads 0 when never set, so 0 cannot
     * be told apart from a missing value.
     */
    private int unified_status;
    private String unified_status_str;
    /**
     * Spelled reamin_time, and the accessors follow that spelling; also an int that reads 0 when
     * unset.
     */
    private int reamin_time;
    /**
     * List fields start null, not empty, and stay null unless a setter runs; check before
     * iterating.
     */
    private List<ImagesBean> images;
    /**
     * Shares OrderGoodsItemsEntity with AfterSalesListEntity, so that class must also be
     * Serializable for this object to serialize.
     */
    private List<OrderGoodsItemsEntity> items;
    private List<TimelineBean> timeline;
    /**
     * Null until set; read its fields only after a check.
     */
    private BillReshipBean bill_reship;
    /**
     * Also null until set; its images list is separate from the outer images.
     */
    private InterventionBean intervention;

    public String getAftersales_id() {
        return aftersales_id;
    }

    public void setAftersales_id(String aftersales_id) {
        this.aftersales_id = aftersales_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPre_order_id() {
        return pre_order_id;
    }

    public void setPre_order_id(String pre_order_id) {
        this.pre_order_id = pre_order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getShip_type_str() {
        return ship_type_str;
    }

    public void setShip_type_str(String ship_type_str) {
        this.ship_type_str = ship_type_str;
    }

    public int getUnified_status() {
        return unified_status;
    }

    public void setUnified_status(int unified_status) {
        this.unified_status = unified_status;
    }

    public String getUnified_status_str() {
        return unified_status_str;
    }

    public void setUnified_status_str(String unified_status_str) {
        this.unified_status_str = unified_status_str;
    }

    public int getReamin_time() {
        return reamin_time;
    }

    public void setReamin_time(int reamin_time) {
        this.reamin_time = reamin_time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are seen here.
     */
    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<OrderGoodsItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<OrderGoodsItemsEntity> items) {
        this.items = items;
    }

    public List<TimelineBean> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<TimelineBean> timeline) {
        this.timeline = timeline;
    }

    public BillReshipBean getBill_reship() {
        return bill_reship;
    }

    public void setBill_reship(BillReshipBean bill_reship) {
        this.bill_reship = bill_reship;
    }

    public InterventionBean getIntervention() {
        return intervention;
    }

    public void setIntervention(InterventionBean intervention) {
        this.intervention = intervention;
    }

    /**
     * url and image_url are stored independently; neither is derived from the other.
     */
    public static class ImagesBean implements Serializable {
        private String url;
        private String image_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    public static class TimelineBean implements Serializable {
        private String text;
        /**
         * is_current and status are ints, so both read 0 when not set.
         */
        private int is_current;
        private int status;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Returns the raw int; callers decide which value means current.
         */
        public int getIs_current() {
            return is_current;
        }

        public void setIs_current(int is_current) {
            this.is_current = is_current;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Contact, area, address, carrier name, tracking number and memo, all as text and null until
     * set.
     */
    public static class BillReshipBean implements Serializable {
        private String reship_id;
        private String reship_link_username;
        private String reship_link_mobile;
        private String reship_area;
        private String reship_address;
        private String logi_no;
        private String logi_code_name;
        private String memo;

        public String getReship_id() {
            return reship_id;
        }

        public void setReship_id(String reship_id) {
            this.reship_id = reship_id;
        }

        public String getReship_link_username() {
            return reship_link_username;
        }

        public void setReship_link_username(String reship_link_username) {
            this.reship_link_username = reship_link_username;
        }

        public String getReship_link_mobile() {
            return reship_link_mobile;
        }

        public void setReship_link_mobile(String reship_link_mobile) {
            this.reship_link_mobile = reship_link_mobile;
        }

        public String getReship_area() {
            return reship_area;
        }

        public void setReship_area(String reship_area) {
            this.reship_area = reship_area;
        }

        public String getReship_address() {
            return reship_address;
        }

        public void setReship_address(String reship_address) {
            this.reship_address = reship_address;
        }

        public String getLogi_no() {
            return logi_no;
        }

        public void setLogi_no(String logi_no) {
            this.logi_no = logi_no;
        }

        public String getLogi_code_name() {
            return logi_code_name;
        }

        public void setLogi_code_name(String logi_code_name) {
            this.logi_code_name = logi_code_name;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }

    /**
     * Reuses ImagesBean, so both image lists go through the same Serializable class.
     */
    public static class InterventionBean implements Serializable {
        private String reason;
        private String remark;
        private List<ImagesBean> images;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Same rule as the outer list: null until set, and returned without copying.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }
}
