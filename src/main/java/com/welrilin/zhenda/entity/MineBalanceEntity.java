/*
 * Each tile is built once through the only constructor and can be changed afterwards through the
 * setters.
 */
package com.welrilin.zhenda.entity;

/**
 * One figure tile of the mine page: amount text, label and display status.
 */
public class MineBalanceEntity {
    private String advance_income;
    private String name;
    /**
     * status is a bare int with no named values here.
     */
    private int status;

    /**
     * There is no no-argument constructor, so every instance needs all three values, in this
     * order: amount text, label, status.
     */
    public MineBalanceEntity(String advance_income, String name, int status) {
        this.advance_income = advance_income;
        this.name = name;
        this.status = status;
    }

    public String getAdvance_income() {
        return advance_income;
    }

    public void setAdvance_income(String advance_income) {
        this.advance_income = advance_income;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
