/*
 * A category node with a name, a select flag and child categories. Each child carries an id, name
 * and image; only the children have ids here.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A goods category with its sub categories; select marks the category shown.
 */
public class GoodsTypesEntity {
    private String name;
    /**
     * Defaults to false and is not tied to other instances; whoever marks one category must clear
     * the others to keep a single one selected.
     */
    private boolean select;
    /**
     * Null until set, so a category with no children may hold null rather than an empty list.
     */
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public static class ChildBean {
        private int id;
        private String name;
        private String image_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
