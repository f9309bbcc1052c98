package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

/** A category of activities, venues or goods; venue categories carry their sub-categories. */
public class Category implements Serializable {
    private String id;
    private String name;
    private List<Category> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Category> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
