/*
 * Reuses GoodsListEntity for its entries and adds GoodsCatBean categories and a page count. Fields
 * pass through unchanged, and both lists stay null until set.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of goods, with the goods categories of the search page.
 */
public class MainGoodsListEntity {
    private List<GoodsListEntity> list;
    private List<GoodsCatBean> goods_cat;
    /**
     * Counts pages, not items; a loader that has fetched page 2 of a total_page of 2 has nothing
     * more to request.
     */
    private int total_page;

    public List<GoodsListEntity> getList() {
        return list;
    }

    public void setList(List<GoodsListEntity> list) {
        this.list = list;
    }

    public List<GoodsCatBean> getGoods_cat() {
        return goods_cat;
    }

    public void setGoods_cat(List<GoodsCatBean> goods_cat) {
        this.goods_cat = goods_cat;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public static class GoodsCatBean {
        /**
         * The category id is an int, while GoodsListEntity keeps goods_id as a String; keep the
         * two types apart when building requests.
         */
        private int goods_cat_id;
        private String name;
        private String image_url;

        public int getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(int goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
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
    }
}
