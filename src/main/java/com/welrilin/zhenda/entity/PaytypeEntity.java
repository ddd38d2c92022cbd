/*
 * One payment option as a code, a display name and a balance string, plus a local check flag.
 */
package com.welrilin.zhenda.entity;

/**
 * A payment method; check marks the chosen one.
 */
public class PaytypeEntity {
    private String code;
    private String name;
    /**
     * balance is kept as given text and is not parsed here.
     */
    private String balance;
    /**
     * Starts false. Nothing in this class keeps only one option checked, so whoever owns the list
     * must clear the others.
     */
    private boolean check;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
