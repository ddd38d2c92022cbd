/*
 * Holds the cart lines and the order totals as one object. amount, coupon_pmt and cost_freight are
 * doubles, while goods_amount and point_amount are strings, so callers mixing them must parse the
 * strings first. cart_nums is an int count. Each line carries a quantity, a stock figure, two
 * boolean flags and its product.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * Cart (bag) contents with the computed order amounts.
 */
public class CertEntity {
    private List<ListBean> list;
    /**
     * double cannot hold every decimal exactly: 0.1 + 0.2 gives 0.30000000000000004, so round
     * before showing or comparing amounts.
     */
    private double amount;
    /**
     * A string beside the double amount; this class does not keep the two consistent.
     */
    private String goods_amount;
    private double coupon_pmt;
    private double cost_freight;
    private String point_amount;
    /**
     * An int that reads 0 when never set.
     */
    private int cart_nums;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public double getCoupon_pmt() {
        return coupon_pmt;
    }

    public void setCoupon_pmt(double coupon_pmt) {
        this.coupon_pmt = coupon_pmt;
    }

    public double getCost_freight() {
        return cost_freight;
    }

    public void setCost_freight(double cost_freight) {
        this.cost_freight = cost_freight;
    }

    public String getPoint_amount() {
        return point_amount;
    }

    public void setPoint_amount(String point_amount) {
        this.point_amount = point_amount;
    }

    public int getCart_nums() {
        return cart_nums;
    }

    public void setCart_nums(int cart_nums) {
        this.cart_nums = cart_nums;
    }

    public static class ListBean {
        private int id;
        private int product_id;
        /**
         * nums and stock are separate ints; nothing here keeps nums at or below stock.
         */
        private int nums;
        private int stock;
        private String recommend_flow_id;
        /**
         * The accessor is named isIs_select after the field; the flag is false until set.
         */
        private boolean is_select;
        /**
         * bianji is a plain boolean flag, false until set, with accessors isBianji and setBianji.
         */
        private boolean bianji;
        /**
         * Holds one ProductBean, not a list; null until set.
         */
        private ProductBean products;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getRecommend_flow_id() {
            return recommend_flow_id;
        }

        public void setRecommend_flow_id(String recommend_flow_id) {
            this.recommend_flow_id = recommend_flow_id;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public boolean isBianji() {
            return bianji;
        }

        public void setBianji(boolean bianji) {
            this.bianji = bianji;
        }

        public ProductBean getProducts() {
            return products;
        }

        public void setProducts(ProductBean products) {
            this.products = products;
        }
    }
}
