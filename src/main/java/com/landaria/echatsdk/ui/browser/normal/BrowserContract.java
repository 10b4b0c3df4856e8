/*
 * Declares the two sides of the browser screen's view and presenter split: the view side owns the
 * AgentWeb page, title, keys and menu, and the presenter side sends messages into the page's
 * JavaScript; BrowserMarker declares no methods.
 */
package com.landaria.echatsdk.ui.browser.normal;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.landaria.echatsdk.agentweb.AgentWeb;

public interface BrowserContract {

    interface BrowserViewApi {

        void setTitle(CharSequence charSequence);

        void loadUrl(String url);

        AgentWeb getAgentWeb();

        boolean handleKeyDown(int keyCode, KeyEvent keyEvent);

        boolean inflateMenu(Menu menu);

        boolean handleMenuItem(MenuItem item);

        void callJs(String functionName, Object object);
    }

    interface BrowserMarker {
    }

    interface BrowserPresenterApi {

        void callJsFunction(String functionName);

        void callJs(String functionName, Object object);

        void callJsConnect(String functionName, Object object);
    }

}
