/*
 * Models the area tree in three nested levels: Province holds ChildrenBeanX entries, each of which
 * holds ChildrenBean entries. Every level has a label, an int value and a getPickerViewText that
 * returns the label. Reaching the lowest level takes two getChildren() steps. For example, taking
 * getChildren().get(1) of a province and then getChildren().get(0) of that entry gives its first
 * ChildrenBean.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * Province of the area tree, with its cities and their districts.
 */
public class Province {
    private String label;
    /**
     * An int code, 0 when unset.
     */
    private int value;
    /**
     * Null until set, so walking the tree needs a null check at each level.
     */
    private List<ChildrenBeanX> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Text the area picker shows for this province.
     */
    public String getPickerViewText() {
        // Returns the label unchanged, so a null label yields null text.
        return label;
    }

    /**
     * The middle level. Its fields mirror Province, and its children are the leaf ChildrenBean
     * entries.
     */
    public static class ChildrenBeanX {
        private String label;
        private int value;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Text the area picker shows for this city.
         */
        public String getPickerViewText() {
            return label;
        }

        /**
         * Leaf of the tree, with no children list.
         */
        public static class ChildrenBean {
            private String label;
            private int value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            /**
             * Text the area picker shows for this district.
             */
            public String getPickerViewText() {
                return label;
            }
        }
    }
}
