/*
 * Carries one page of orders. The outer object pairs the page's list with count, and each ListBean
 * is one order whose goods lines are OrderGoodsItemsEntity objects. Since list holds one page and
 * count the total, list.size() is smaller than count while further pages remain.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of orders; count is the total number of orders.
 */
public class OrderListEntity {
    /**
     * Not initialised, so it stays null until set, and callers check it before iterating.
     */
    private List<ListBean> list;
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Not Serializable, unlike the OrderGoodsItemsEntity items it holds, so a single item can pass
     * through Java serialization while a whole order cannot.
     */
    public static class ListBean {
        private String order_id;
        /**
         * The order total is text and must be parsed before any arithmetic.
         */
        private String order_amount;
        private String status_text;
        /**
         * A numeric status kept beside the display text status_text. The two are separate fields,
         * and setting one does not change the other.
         */
        private int unified_status;
        /**
         * source and can_comment here are order-level values. Each item carries fields of the same
         * names that are stored independently.
         */
        private int source;
        private int can_comment;
        /**
         * An int that reads 0 when unset; nothing here counts it down.
         */
        private int remaining_time;
        /**
         * Null until set, like list above.
         */
        private List<OrderGoodsItemsEntity> items;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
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

        public int getCan_comment() {
            return can_comment;
        }

        public void setCan_comment(int can_comment) {
            this.can_comment = can_comment;
        }

        public int getRemaining_time() {
            return remaining_time;
        }

        public void setRemaining_time(int remaining_time) {
            this.remaining_time = remaining_time;
        }

        public List<OrderGoodsItemsEntity> getItems() {
            return items;
        }

        public void setItems(List<OrderGoodsItemsEntity> items) {
            this.items = items;
        }
    }
}
