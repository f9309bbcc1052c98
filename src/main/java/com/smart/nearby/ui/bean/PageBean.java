package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

/** One page of a paged list reply: the rows of this page and the total row count. */
public class PageBean<T> implements Serializable {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
