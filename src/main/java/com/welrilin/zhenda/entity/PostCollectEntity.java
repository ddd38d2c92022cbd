/*
 * Pairs one page of PostListEntity posts with total, the count across all pages. list stays null
 * until set.
 */
package com.welrilin.zhenda.entity;

import java.util.List;

/**
 * A page of collected or liked posts.
 */
public class PostCollectEntity {
    private List<PostListEntity> list;
    private int total;

    public List<PostListEntity> getList() {
        return list;
    }

    public void setList(List<PostListEntity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
