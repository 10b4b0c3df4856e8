/*
 * Shows one row per image path, loading the file into the row's image view. Taps on the row's
 * delete icon are sent to the adapter's child-click listener, so the caller can drop that path
 * from the list.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;

import java.io.File;
import java.util.List;

public class ComplainPlatformAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ComplainPlatformAdapter(List<String> data) {
        super(R.layout.complain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((ImageView) helper.getView(R.id.iv_pic)).setImageURI(Uri.fromFile(new File(item)));
        helper.addOnClickListener(R.id.iv_delete);
    }
}
