/*
 * Nests the user's name, number and address in an InfoBean under info. Reading any of them takes
 * getInfo() and then the InfoBean getter. Since info is null until set, callers check it first.
 */
package com.welrilin.zhenda.entity;

/**
 * Identity data of the user, used to prefill bank card forms.
 */
public class PersonDataEntity {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String name;
        /**
         * A String rather than a number, so leading zeros and non-digit characters are kept.
         */
        private String number;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
