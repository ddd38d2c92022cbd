/*
 * Nests the tracking steps two levels deep: info holds a list of DataBean steps, each a time and a
 * text. Reading a step needs null checks on both info and data, since neither has a default.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * Tracking reply of the logistics service; info.data holds the tracking steps.
 */
public class LogisticsEntiy {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * time is text and not parsed; the steps keep whatever order the list was filled in.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
