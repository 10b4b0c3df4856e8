// Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnLoadMoreListener), which no registry here serves.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
