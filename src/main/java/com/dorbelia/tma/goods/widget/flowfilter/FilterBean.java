package com.dorbelia.tma.goods.widget.flowfilter;

import java.io.Serializable;
import java.util.List;

/**
 * One group of filter labels: an optional group name (typeName), the catch-all label that comes
 * first (tab, e.g. "全部" or "不限") and the group's labels (tabs).
 */
public class FilterBean implements Serializable {
    private String typeName;
    private TableMode tab;
    private List<TableMode> tabs;

    public FilterBean(TableMode tab, List<TableMode> tabs) {
        this(null, tab, tabs);
    }

    public FilterBean(String typeName, TableMode tab, List<TableMode> tabs) {
        this.typeName = typeName;
        this.tab = tab;
        this.tabs = tabs;
    }

    public String getTypeName() {
        return typeName;
    }

    public TableMode getTab() {
        return tab;
    }

    public List<TableMode> getTabs() {
        return tabs;
    }

    /**
     * One label.
     */
    public static class TableMode implements Serializable {
        private String name;

        public TableMode(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
