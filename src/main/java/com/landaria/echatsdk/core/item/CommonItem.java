package com.landaria.echatsdk.core.item;

import com.landaria.echatsdk.core.base.rv.BaseItem;
import com.landaria.echatsdk.core.base.rv.ItemViewHolder;

/**
 * Base of the common form rows (edit text, spinner, image). Subclasses bind their own views after
 * calling super.bind.
 */
public abstract class CommonItem<T extends CommonItem> extends BaseItem<T> {

    public CommonItem(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        // A common row has no views of its own beyond what the subclass binds.
    }
}
