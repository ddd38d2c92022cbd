/*
 * Mutable record for one named dimension: an id, integer status and flag fields, a sort value, and
 * string value and size. It has only getters and setters, with no checks and no links between
 * fields.
 */
package com.welrilin.zhenda.entity;

public class MinutiaBean {
    private String dimension_name;
    private int id;
    private int status;
    /**
     * These flags are ints, not booleans, so any int is accepted and callers decide what each
     * value means.
     */
    private int is_required;
    /**
     * Only stored; nothing in this class sorts by it.
     */
    private int sort;
    private int is_def;

    /**
     * Kept as strings, so any numeric content is never parsed or checked here.
     */
    private String value;
    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDimension_name() {
        return dimension_name;
    }

    public void setDimension_name(String dimension_name) {
        this.dimension_name = dimension_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_required() {
        return is_required;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
