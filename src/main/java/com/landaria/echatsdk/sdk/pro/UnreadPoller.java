package com.landaria.echatsdk.sdk.pro;

import com.google.gson.Gson;
import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.WaitGet;
import com.landaria.echatsdk.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the unread-message files queued in the wgets table (mt 693 with a msgOssUrl). Each file
 * holds a JSON array of messages, or an object with a "msgList" array; every message is handed to
 * the data stream of its mt like a pushed one, then the entry is removed. An entry whose fetch
 * fails stays queued for the next start.
 */
public class UnreadPoller {

    public static volatile UnreadPoller instance;

    public boolean fetching;

    public static UnreadPoller getInstance() {
        if (instance == null) {
            synchronized (UnreadPoller.class) {
                if (instance == null) {
                    instance = new UnreadPoller();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing while a fetch is running; that run picks up entries queued meanwhile.
     */
    public void startFetch() {
        synchronized (this) {
            if (fetching) {
                return;
            }
            fetching = true;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    List<WaitGet> waitGets;
                    while (!(waitGets = new ArrayList<>(EChatCore.getInstance().getWaitGetCache().getAllWaitGets())).isEmpty()) {
                        int done = 0;
                        for (WaitGet waitGet : waitGets) {
                            if (fetch(waitGet)) {
                                EChatCore.getInstance().getWaitGetCache().deleteByEchatId(waitGet.getEchatId());
                                done++;
                            }
                        }
                        if (done == 0) {
                            break;
                        }
                    }
                } finally {
                    synchronized (UnreadPoller.this) {
                        fetching = false;
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final boolean fetch(WaitGet waitGet) {
        try {
            Request request = new Request.Builder().url(waitGet.getUrl()).get().build();
            Response response = RequestUtils.getInstance(EChatCore.getInstance().getApp()).getOkHttpClient()
                    .newCall(request).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                Object parsed = new Gson().fromJson(response.body().string(), Object.class);
                if (parsed instanceof Map) {
                    parsed = ((Map<String, Object>) parsed).get("msgList");
                }
                if (parsed instanceof List) {
                    for (Object item : (List<Object>) parsed) {
                        if (item instanceof Map) {
                            Map<String, Object> msg = (Map<String, Object>) item;
                            if (!msg.containsKey("companyId") && waitGet.getCompanyId() != null) {
                                msg.put("companyId", waitGet.getCompanyId());
                            }
                            Object mt = msg.get("mt");
                            ConnectManager.getInstance().dataStreamFactory
                                    .getDataStream(null, mt == null ? null : String.valueOf(mt)).onMessage(null, msg);
                        }
                    }
                }
                return true;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtils.eTag("EChat_CM", "unread list fetch failed: " + waitGet.getUrl(), e);
            return false;
        }
    }
}
