package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.view.LayoutInflater;
import android.view.View;

import com.belrovio.view.guideview.Component;
import com.dorbelia.tma.goods.R;

/**
 * The guide's hint beside the highlighted view of the registration wizard (its text says what
 * to fill in), placed below the view.
 */
public class SimpleComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.shade_component, null);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
