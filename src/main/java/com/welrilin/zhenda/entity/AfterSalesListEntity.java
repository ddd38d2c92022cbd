/*
 * One page of after-sales summaries plus the total page count; both only store what was set.
 * Unlike the detail entity, neither class here is Serializable.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of the user's after-sales requests.
 */
public class AfterSalesListEntity {
    private List<ListBean> list;
    /**
     * An int that reads 0 when never set, the same value as zero pages.
     */
    private int total_page;

    /**
     * Returns the stored list, null until set, not a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * A shorter summary than AfterSalesDetailEntity: status only as text, with no numeric status,
     * timeline or images.
     */
    public static class ListBean {
        private String aftersales_id;
        private String order_id;
        /**
         * The refund stays text here too.
         */
        private String refund;
        private String type_str;
        private String status_str;
        /**
         * Same OrderGoodsItemsEntity type as the detail entity's items; null until set.
         */
        private List<OrderGoodsItemsEntity> items;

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

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        public List<OrderGoodsItemsEntity> getItems() {
            return items;
        }

        public void setItems(List<OrderGoodsItemsEntity> items) {
            this.items = items;
        }
    }
}
