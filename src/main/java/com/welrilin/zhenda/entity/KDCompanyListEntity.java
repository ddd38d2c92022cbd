/*
 * Code and name pair for one carrier; toString gives the name, so a list control can show the
 * object directly.
 */
package com.welrilin.zhenda.entity;

/**
 * An express company: code and name.
 */
public class KDCompanyListEntity {
    private String logi_code;
    private String logi_name;

    public String getLogi_code() {
        return logi_code;
    }

    public void setLogi_code(String logi_code) {
        this.logi_code = logi_code;
    }

    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }

    /**
     * Text the courier wheel shows for this company.
     */
    @Override
    public String toString() {
        // Returns null when logi_name was never set.
        return logi_name;
    }
}
