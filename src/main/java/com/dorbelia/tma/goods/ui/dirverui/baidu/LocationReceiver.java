/*
 * Receives broadcasts but does nothing with them, since onReceive has an empty body.
 */
package com.dorbelia.tma.goods.ui.dirverui.baidu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
