/*
 * Shows a titled row with a spinner backed by a caller-supplied adapter. The title and default
 * selection are stored in fields and applied on each bind. The setters take an isUpdate flag so
 * several changes can be made before a single update() call.
 */
package com.landaria.echatsdk.core.item;

import android.support.v7.widget.AppCompatSpinner;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landaria.echatsdk.core.R;
import com.landaria.echatsdk.core.base.rv.ItemViewHolder;
import com.landaria.echatsdk.core.utils.StringUtils;

public class CommonItemMenu extends CommonItem<CommonItemMenu> {


    private CharSequence mTitle;

    private AppCompatSpinner mSpinner;
    private final BaseAdapter mAdapter;
    /**
     * Index selected on every bind. It does not follow what the user picks, so a rebind resets the
     * spinner to this value.
     */
    private int mDefaultPostion;

    public CommonItemMenu(int title, BaseAdapter adapter) {
        this(StringUtils.getString(title), adapter);
    }

    public CommonItemMenu(CharSequence title, BaseAdapter adapter) {
       // Starts on the adapter's first entry, index 0.
       this(title,adapter,0);
    }

    public CommonItemMenu(CharSequence title, BaseAdapter adapter,int postion) {
        super(R.layout.echat_common_item_menu);
        this.mTitle = title;
        this.mAdapter = adapter;
        this.mDefaultPostion = postion;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        super.bind(holder, position);
        TextView titleTv = holder.findViewById(R.id.commonItemTitleTv);
        mSpinner = holder.findViewById(R.id.commonItemSpinner);
        titleTv.setText(mTitle);
        // With a null adapter the spinner keeps whatever the holder had, and no selection is made.
        if (mAdapter != null) {
            mSpinner.setAdapter(mAdapter);
            mSpinner.setSelection(mDefaultPostion);
        }


    }

    public void setTitle(CharSequence title) {
        setTitle(title,true);
    }

    public void setTitle(CharSequence title,boolean isUpdate) {
        this.mTitle = title;
        if(isUpdate) {
            update();
        }
    }

    public void setPostion(int postion) {
        setPostion(postion,true);
    }

    /**
     * The stored position reaches the spinner only inside bind(). Passing false skips update() so
     * several values can be changed first.
     */
    public void setPostion(int postion,boolean isUpdate) {
        mDefaultPostion = postion;
        if(isUpdate) {
            update();
        }
    }

    public int getSelectedItemPosition() {
        // Reads the live spinner, so bind() must run first; before that mSpinner is null and this
        // call throws.
        return mSpinner.getSelectedItemPosition();
    }
}
