/*
 * Holds a single bank code string as returned by the server; it is unchecked and stays null until
 * set.
 */
package com.welrilin.zhenda.entity;

/**
 * Bank branch code for a bank card.
 */
public class YiBaoBankCodeEntity {
    private String bank_code;

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }
}
