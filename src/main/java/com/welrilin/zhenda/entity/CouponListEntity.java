/*
 * Holds one page of coupons as ListBean entries, with total_page for paging; each entry keeps its
 * figures as text and its flags as ints. Values pass through unchanged, so a missing list stays
 * null and missing ints read as 0.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of the user's coupons.
 */
public class CouponListEntity {
    private List<ListBean> list;
    /**
     * Counts pages, not coupons; with total_page 3, a loader that has fetched page 3 has reached
     * the end.
     */
    private int total_page;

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

    public static class ListBean {
        private String name;
        /**
         * discount, face_value and validity are strings, so no numeric or date check happens here;
         * parse them before comparing.
         */
        private String discount;
        private String face_value;
        private String validity;
        /**
         * goods_id is a String here, while CollectGoodsListEntity keeps it as an int, so convert
         * before matching the two.
         */
        private String goods_id;
        /**
         * is_new and status are raw ints with no named values here; an unset one reads as 0.
         */
        private int is_new;
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getFace_value() {
            return face_value;
        }

        public void setFace_value(String face_value) {
            this.face_value = face_value;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
