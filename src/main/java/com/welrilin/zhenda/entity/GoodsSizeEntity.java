/*
 * A size chart kept as header names and rows of cell text. It is Serializable, and so is its
 * header bean, because it travels inside GoodsDetailEntity.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Size chart: header cells and rows of body cells.
 */
public class GoodsSizeEntity implements Serializable {
    private List<TheadBean> thead;
    /**
     * Each inner list is one row. Nothing ties a row's length to thead, so a renderer must cope
     * with short or long rows.
     */
    private List<List<String>> tbody;

    public List<TheadBean> getThead() {
        return thead;
    }

    public void setThead(List<TheadBean> thead) {
        this.thead = thead;
    }

    public List<List<String>> getTbody() {
        return tbody;
    }

    public void setTbody(List<List<String>> tbody) {
        this.tbody = tbody;
    }

    public static class TheadBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
