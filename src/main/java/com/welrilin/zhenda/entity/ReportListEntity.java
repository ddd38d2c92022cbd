/*
 * One choice of a list as an id, a title and a local select flag. Because the class is
 * Serializable, select travels with it, so a choice marked before a serialized hand-off arrives
 * still marked.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;

/**
 * A selectable reason or filter; handed to the report screen through a JumpParameter.
 */
public class ReportListEntity implements Serializable {
    private int id;
    private String title;
    /**
     * Starts false. Nothing here limits how many entries are selected.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
