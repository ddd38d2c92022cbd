/*
 * Five int counters with getters and setters; each defaults to 0 when not set, so a missing count
 * shows as zero.
 */
package com.welrilin.zhenda.entity;

/**
 * Order counts per status for the mine page.
 */
public class IndexOrderEntity {
    private int order1;
    private int order2;
    private int order3;
    private int order4;
    /**
     * isAfterSale is an int, not a boolean, and is camelCase unlike the snake_case names
     * elsewhere; read it as a number.
     */
    private int isAfterSale;

    public int getOrder1() {
        return order1;
    }

    public void setOrder1(int order1) {
        this.order1 = order1;
    }

    public int getOrder2() {
        return order2;
    }

    public void setOrder2(int order2) {
        this.order2 = order2;
    }

    public int getOrder3() {
        return order3;
    }

    public void setOrder3(int order3) {
        this.order3 = order3;
    }

    public int getOrder4() {
        return order4;
    }

    public void setOrder4(int order4) {
        this.order4 = order4;
    }

    public int getIsAfterSale() {
        return isAfterSale;
    }

    public void setIsAfterSale(int isAfterSale) {
        this.isAfterSale = isAfterSale;
    }
}
