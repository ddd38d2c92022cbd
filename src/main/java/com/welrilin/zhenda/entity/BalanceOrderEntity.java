/*
 * One history line kept as six strings, stored and returned as given; no field is parsed.
 */
package com.welrilin.zhenda.entity;

/**
 * One line of the balance, reward or points history.
 */
public class BalanceOrderEntity {
    private String type;
    /**
     * money and prize are text, so sums or signs need parsing by the caller.
     */
    private String money;
    private String prize;
    /**
     * ctime is text too; no date type or format is applied here.
     */
    private String ctime;
    /**
     * cash_status is a string, so any status code is compared as text, not as a number.
     */
    private String cash_status;
    private String memo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCash_status() {
        return cash_status;
    }

    public void setCash_status(String cash_status) {
        this.cash_status = cash_status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
