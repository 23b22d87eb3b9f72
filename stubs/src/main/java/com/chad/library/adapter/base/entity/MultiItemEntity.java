package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper (not served for the Support Library): a list item
 * that says which row type it is, so BaseMultiItemQuickAdapter picks the layout added for that type.
 */
public interface MultiItemEntity {
    int getItemType();
}
