/*
 * Four independent strings with plain accessors; none is derived from another, and all stay null
 * until set.
 */
package com.welrilin.zhenda.entity;

/**
 * Bank recognised from a card number: bank name, code and card type.
 */
public class BankTypeEntity {
    private String name;
    /**
     * bank_code is text, so any leading zeros survive.
     */
    private String bank_code;
    /**
     * type and type_name are stored separately, so setting one never updates the other.
     */
    private String type;
    private String type_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
