/*
 * Holds one page of collections as ListBean entries plus a total; each entry carries the goods id
 * and name directly, and the price and image through a nested GoodsBean. Getters and setters pass
 * values through unchanged. Nothing is checked or defaulted beyond Java's defaults, so list and
 * goods may be null and count starts at 0.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of collected goods; count is the total number of collections.
 */
public class CollectGoodsListEntity {
    private List<ListBean> list;
    /**
     * Compare it with the loaded list size to know what is left; for example, a count of 42 with
     * 20 entries loaded leaves 22.
     */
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

    public static class ListBean {
        private int goods_id;
        private String goods_name;
        private GoodsBean goods;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }
    }

    public static class GoodsBean {
        /**
         * Price is kept as text, so callers must parse it before any arithmetic.
         */
        private String price;
        private String image_url;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
