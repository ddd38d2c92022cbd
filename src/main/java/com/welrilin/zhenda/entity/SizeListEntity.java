/*
 * Holds one saved size profile: a name, sex, age, height and weight, a default flag, the liked
 * style text and the measurement rows as MinutiaBean entries. It is Serializable so the whole
 * profile can be passed on at once. Its int fields read 0 when unset.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A saved size profile; handed to the edit screen through a JumpParameter.
 */
public class SizeListEntity implements Serializable {
    private int id;
    private String size_name;
    private int sex;
    private int age;
    /**
     * Whole numbers only, so any fractional height or weight is lost.
     */
    private int height;
    private int weight;
    /**
     * An int flag. Nothing in this class ensures that only one profile is the default.
     */
    private int is_def;
    /**
     * The chosen styles are stored as one string, while SizeSettingEntity offers them as
     * LikeStyleBean objects, so converting between the two is left to the caller.
     */
    private String like_style;
    /**
     * Uses the same MinutiaBean type as SizeSettingEntity.minutia, so rows from the settings can
     * be stored here as they are.
     */
    private List<MinutiaBean> minutia;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }

    public String getLike_style() {
        return like_style;
    }

    public void setLike_style(String like_style) {
        this.like_style = like_style;
    }

    public List<MinutiaBean> getMinutia() {
        return minutia;
    }

    public void setMinutia(List<MinutiaBean> minutia) {
        this.minutia = minutia;
    }
}
