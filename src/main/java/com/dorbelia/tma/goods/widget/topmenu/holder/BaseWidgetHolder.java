/*
 * Base for widget holders: the constructor builds the root view through the subclass's initView
 * and tags that root with the holder.
 */
package com.dorbelia.tma.goods.widget.topmenu.holder;

import android.content.Context;
import android.view.View;

public abstract class BaseWidgetHolder<T> {

    protected View mRootView; 
    protected Context mContext;
    
    public BaseWidgetHolder(Context context) {  
        mContext = context;
        // Runs during base construction, before any subclass field has been assigned.
        mRootView = initView();
        mRootView.setTag(this);
    }  
    
    public View getRootView() {  
        return mRootView;
    }  

    public abstract View initView();

    public abstract void refreshView(T date);  
}
