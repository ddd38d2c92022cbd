/*
 * Supplies the choices for a size form. like_style lists the selectable styles as LikeStyleBean
 * entries, each with a local select flag. minutia lists the measurement rows using the same
 * MinutiaBean type that SizeListEntity stores. Both lists are null until set.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * Options of the size form: the style choices and the measurement rows.
 */
public class SizeSettingEntity {
    private List<LikeStyleBean> like_style;
    private List<MinutiaBean> minutia;

    public List<LikeStyleBean> getLike_style() {
        return like_style;
    }

    public void setLike_style(List<LikeStyleBean> like_style) {
        this.like_style = like_style;
    }

    public List<MinutiaBean> getMinutia() {
        return minutia;
    }

    public void setMinutia(List<MinutiaBean> minutia) {
        this.minutia = minutia;
    }

    public static class LikeStyleBean {
        private int id;
        private String name;
        /**
         * Starts false. Several styles may be marked at once, since nothing here limits it to one.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
