/*
 * Supplies a guide-overlay component that inflates the shade layout, centers it against the top of
 * its target, and shifts it by fixed offsets of 50 and 100.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver;

import android.view.LayoutInflater;
import android.view.View;

import com.belrovio.view.guideview.Component;
import com.dorbelia.tma.goods.R;

@Deprecated
public class ShadeComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not resolved against any container.
        return inflater.inflate(R.layout.shade_component,null);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 50;
    }

    @Override
    public int getYOffset() {
        return 100;
    }
}
