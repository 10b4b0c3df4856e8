// Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnRefreshListener), which no registry here serves.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
