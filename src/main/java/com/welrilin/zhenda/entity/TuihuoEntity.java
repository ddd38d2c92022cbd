/*
 * Pairs an item id with the quantity to return, using the same int types as the id and nums of
 * OrderGoodsItemsEntity. An unset object reads id 0 and nums 0.
 */
package com.welrilin.zhenda.entity;

/**
 * An order item chosen for return: item id and quantity, sent as JSON.
 */
public class TuihuoEntity {
    private int id;
    private int nums;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
