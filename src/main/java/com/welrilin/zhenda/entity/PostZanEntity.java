/*
 * Mutable holder for two int counts, nums and up_cnt, each 0 until set; the class keeps no
 * relation between them.
 */
package com.welrilin.zhenda.entity;

public class PostZanEntity {
    private int nums;
    private int up_cnt;

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getUp_cnt() {
        return up_cnt;
    }

    public void setUp_cnt(int up_cnt) {
        this.up_cnt = up_cnt;
    }
}
