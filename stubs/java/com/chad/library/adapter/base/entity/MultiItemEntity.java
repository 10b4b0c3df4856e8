// Stand-in for BRVAH 2.x (com.chad.library.adapter.base.entity.MultiItemEntity), which no registry here serves.
package com.chad.library.adapter.base.entity;

/** A row of a BaseMultiItemQuickAdapter: its item type picks the row's layout. */
public interface MultiItemEntity {
    int getItemType();
}
