/*
 * Mutable holder for six string fields used to describe a goods search, with getters, setters and
 * a toString that prints every field.
 */
package com.welrilin.zhenda.entity;

public class SearchGoodsEntity {

    private String search_name;
    /**
     * price_f and price_t are strings and nothing compares them, so any text or order is stored as
     * given.
     */
    private String price_f;
    private String price_t;
    private String sort_type;
    private String marketable_time;
    private String cat_id;

    /**
     * Prints every field in single quotes, with null shown as null; for example, search_name
     * "shoe" with the rest unset gives SearchGoodsEntity{search_name='shoe', price_f='null', ...}.
     */
    @Override
    public String toString() {
        return "SearchGoodsEntity{" +
                "search_name='" + search_name + '\'' +
                ", price_f='" + price_f + '\'' +
                ", price_t='" + price_t + '\'' +
                ", sort_type='" + sort_type + '\'' +
                ", marketable_time='" + marketable_time + '\'' +
                ", cat_id='" + cat_id + '\'' +
                '}';
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getPrice_f() {
        return price_f;
    }

    public void setPrice_f(String price_f) {
        this.price_f = price_f;
    }

    public String getPrice_t() {
        return price_t;
    }

    public void setPrice_t(String price_t) {
        this.price_t = price_t;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getMarketable_time() {
        return marketable_time;
    }

    public void setMarketable_time(String marketable_time) {
        this.marketable_time = marketable_time;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
