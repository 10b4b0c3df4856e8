/*
 * Keeps tracking records (DataBuriedPointBean) as one JSON array string under the key "cache" in
 * an MMKV-backed store that init creates on first use. setDataToList appends a record, getDataList
 * reads the whole list back, and pushData uploads it. When the upload completes, pushData removes
 * only the records that were sent. Every public method calls init first, so impl is set before any
 * read or write.
 */
package com.dorbelia.tma.goods.utils;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.SPUtils;
import com.belrovio.util.cacheutils.DataBuriedPointBean;
import com.belrovio.util.cacheutils.DataBuriedPointUtilsInterface;
import com.belrovio.util.cacheutils.MMKVDataBuriedPointUtilsIMPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbelia.tma.goods.BuildConfig;
import com.dorbelia.tma.goods.api.ApiCache;
import com.dorbelia.tma.goods.bean.ref.requestbean.CacheDateUploadRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class  DataCacheUtils {
    static String key = "cache";
    private static DataBuriedPointUtilsInterface impl;

    public static void init () {
        if (impl == null) {
            impl = new MMKVDataBuriedPointUtilsIMPL();
        }
    }

    public static void pushData() {
        init();
        // Returns early when nothing has been stored. The list read on the next line is the
        // snapshot that gets uploaded.
        if (getDataList() == null) {
            return;
        }
        final ArrayList<DataBuriedPointBean> uploaded = getDataList();
        ApiCache.getDefault().pushAll(new CacheDateUploadRequest(uploaded)).compose(RxSchedulers.io_main()).subscribe(new Subscriber<BaseResposeBean>() {
            @Override
            public void onCompleted() {
                // Records appended while the request was in flight sit after the uploaded ones, so
                // only the first uploaded.size() entries are dropped. For example, 3 sent and 5
                // now stored keeps entries 3 and 4.
                ArrayList<DataBuriedPointBean> current = getDataList();
                if (current == null || uploaded == null || current.size() <= uploaded.size()) {
                    clearAll();
                } else {
                    impl.putString(key, new Gson().toJson(new ArrayList<>(current.subList(uploaded.size(), current.size()))));
                }

            }

            // Errors change nothing, so the same records are sent again on the next pushData.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResposeBean baseResposeBean) {

            }
        });
    }

    public static ArrayList<DataBuriedPointBean> getDataList() {
        init();
        String data = impl.getString(key, "");
        if (data == "") {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DataBuriedPointBean objects rather than maps.
        Type listType = new TypeToken<List<DataBuriedPointBean>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }
    public static void setDataToList(DataBuriedPointBean data) {
        init();
        if (BuildConfig.DEBUG) {
            // In debug builds a record is stored only when the DATA_CACHE_TOGGLE preference is
            // true; an absent preference counts as false.
            if (!(boolean)SPUtils.get("DATA_CACHE_TOGGLE",false)) {
                return;
            }
        }

        String dataJson = impl.getString(key, "");
        Gson gson = new Gson();
        ArrayList<DataBuriedPointBean> list;
        if (dataJson == "") {
            list = new ArrayList<>();
        } else {
            Type listType = new TypeToken<List<DataBuriedPointBean>>() {
            }.getType();
            list = gson.fromJson(dataJson, listType);
        }
        list.add(data);
        impl.putString(key, gson.toJson(list));
    }
    public static long totalSize() {
        init();
        return impl.totalSize();
    }

    public static void clearAll() {
        init();
        impl.removeAll();
    }
}
