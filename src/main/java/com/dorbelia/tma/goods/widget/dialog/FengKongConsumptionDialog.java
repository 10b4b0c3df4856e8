package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

/**
 * The fuel-card spending limits (风控消费线) as opened from the fuel screen: the same dialog as
 * FengKongConsumeDialog, which the driver's centre opens.
 */
public class FengKongConsumptionDialog extends FengKongConsumeDialog {

    public FengKongConsumptionDialog(Context context) {
        super(context);
    }
}
