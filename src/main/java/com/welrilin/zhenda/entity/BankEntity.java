/*
 * Holds one bank card as an int id and four strings. It is Serializable with no serialVersionUID,
 * so its default identifier changes when fields change.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;

/**
 * A bank card of the user; handed to the withdraw screen through a JumpParameter.
 */
public class BankEntity implements Serializable {
    /**
     * An int, reading 0 when never set.
     */
    private int id;
    private String bank_name;
    /**
     * bank_logo is a plain string, stored unchanged.
     */
    private String bank_logo;
    /**
     * Stored in full as given; no masking or format check happens here.
     */
    private String card_number;
    private String card_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }
}
