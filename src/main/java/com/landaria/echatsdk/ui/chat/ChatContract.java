/*
 * Declares the three roles of the chat screen's model-view-presenter split. ChatModel implements
 * the model contract and ChatView the view contract. The activity calls into the view, the view
 * forwards shop taps to the presenter, and the presenter and view both push messages into the
 * page's JavaScript.
 */
package com.landaria.echatsdk.ui.chat;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.landaria.echatsdk.agentweb.AgentWeb;

public interface ChatContract {

    interface ChatPresenterApi {

        void openShop();

        void onStatusChanged(int status);

        void callEchatJs(String jsMessage);

        void sendJsValue(String functionName, Object params);

        void sendJsFunction(String functionName, Object params);

        void resetSession();

        void initOrCheck();

        void callEchatJsConnect(String jsMessage);

    }

    /**
     * Keeps the company id and shop URL for the current chat.
     */
    interface ChatModelApi {

        void setPageUrl(String url);

        String getServerUrl();

        void setCompanyId(long companyId);

        long getCompanyId();

        String getShopUrl();

        void setShopUrl(String shopUrl);
    }

    /**
     * Wraps the web view that hosts the chat page, plus the title and menu.
     */
    interface ChatViewApi {

        AgentWeb getAgentWeb();

        void updateTitle(CharSequence title);

        boolean handleOptionsItem(MenuItem item);

        boolean createOptionsMenu(Menu menu);

        void loadUrl(String url);

        boolean handleKeyDown(int keyCode, KeyEvent event);

        void closeChat();

        void loadShopIcon(String iconUrl);

        void callJsFunction(String functionName, Object params);

        void updateLogo(String url);
    }
}
