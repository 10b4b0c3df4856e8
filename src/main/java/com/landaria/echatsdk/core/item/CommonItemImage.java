/*
 * Shows a row with a title and an image. The caller-supplied consumer receives the ImageView on
 * every bind, so how the image is loaded is decided outside the item.
 */
package com.landaria.echatsdk.core.item;

import android.widget.ImageView;
import android.widget.TextView;

import com.landaria.echatsdk.core.R;
import com.landaria.echatsdk.core.base.rv.ItemViewHolder;
import com.landaria.echatsdk.core.utils.StringUtils;
import com.landaria.echatsdk.core.utils.Utils;

public class CommonItemImage extends CommonItem{

    private final CharSequence mTitle;
    private final Utils.Consumer<ImageView> mSetImageConsumer;

    public CommonItemImage(int title,Utils.Consumer<ImageView> setImageConsumer){
        this(StringUtils.getString(title),setImageConsumer);
    }

    public CommonItemImage(CharSequence title,Utils.Consumer<ImageView> setImageConsumer){
        super(R.layout.echat_common_item_title_image);
        this.mTitle = title;
        this.mSetImageConsumer = setImageConsumer;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        super.bind(holder, position);
        TextView titleTv = holder.findViewById(R.id.commonItemTitleTv);
        titleTv.setText(mTitle);
        ImageView commonItemIv = holder.findViewById(R.id.commonItemIv);
        // The consumer is called with no null check, so a null consumer given to the constructor
        // fails here at bind time, not at construction.
        mSetImageConsumer.accept(commonItemIv);
    }
}
