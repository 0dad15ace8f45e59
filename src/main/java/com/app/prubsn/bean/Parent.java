/*
 * Pairs a title with a list of Childrens. getList and setList read and replace the childView
 * reference itself, so later changes to a passed-in list show through this Parent.
 */
package com.app.prubsn.bean;

import java.util.List;

public class Parent {
    String title;
    List<Childrens> childView;

    public Parent(String title, List<Childrens> childView) {
        super();
        this.title = title;
        this.childView = childView;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Childrens> getList() {
        return childView;
    }

    public void setList(List<Childrens> childView) {
        this.childView = childView;
    }

}
