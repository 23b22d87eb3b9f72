/*
 * Pairs a header string with a raw list of children and an expanded flag, the state one
 * collapsible group needs; the list is kept by reference and its element type is unchecked.
 */
package com.selvidex.cx001score.score.model.bean;

import java.util.List;

public class ExpandableSched {
    private String header;
    private List children;
    private boolean isExpand;

    public ExpandableSched(String header, List children, boolean isExpand) {
        this.header = header;
        this.children = children;
        this.isExpand = isExpand;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List getChildren() {
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
