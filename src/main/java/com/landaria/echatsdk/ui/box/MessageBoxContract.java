/*
 * Declares three contracts for a message box screen: a View that switches between empty,
 * connecting, disconnected and list states, handles the options menu and limit tip, and exposes a
 * badge count and adapter; a BoxModel holding a count; and presenter callbacks for error clicks,
 * clearing unread items and observing data.
 */
package com.landaria.echatsdk.ui.box;

import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;

public interface MessageBoxContract {
  interface View {
    void showEmptyState();

    boolean prepareOptionsMenu(Menu menu);

    boolean createOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem item);

    void showConnecting();

    void onConfigurationChanged(Configuration newConfig);

    void showDisconnected();

    boolean isActive();

    void showList();

    BoxAdpater getAdapter();

    void updateBadge(int i);

    void showLimitTip();

    void hideLimitTip();
  }

  interface BoxModel {
    int getCount();

    void setCount(int count);
  }

  interface BoxPresenterCallback {
    void handleErrorClick();

    void clearUnread();

    void observeData();
  }
}
