/*
 * Describes one spec group: items is the group's name text and fenlei holds the options under it.
 * Each FenleiBean option carries a product_id, its own stock and a default flag. Both classes are
 * Serializable so they travel inside a serialized ProductBean.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A spec group (such as colour) and its options.
 */
public class SpesDescJavaBean implements Serializable {
    private String items;
    private List<FenleiBean> fenlei;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public List<FenleiBean> getFenlei() {
        return fenlei;
    }

    public void setFenlei(List<FenleiBean> fenlei) {
        this.fenlei = fenlei;
    }

    public static class FenleiBean implements Serializable {
        private String name;
        private int product_id;
        /**
         * Stock of this single option, 0 when unset.
         */
        private int stock;
        private boolean is_default;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * A boolean getter named with get rather than is. JavaBean introspection still accepts the
         * get form for boolean properties.
         */
        public boolean getIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }
    }
}
