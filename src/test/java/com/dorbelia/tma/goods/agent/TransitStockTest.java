/*
 * Drives the broker's transit-stock screens in tests, opening each one from the centre tab through
 * fromMe and checking both what it shows and the JSON requests it sends. The records test walks
 * the in/out list and its detail sheet, then changes store type and catalog, and checks that each
 * change sends the query again with the filters so far. The stock test picks a transit point on a
 * screen that returns a result, adds more filters, then opens the sheet that lists stock per
 * owner. Both tests read the activity's private popupWindow field through sheet, so a sheet must
 * already exist when sheet is called.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.CatalogNameSelectActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.RestDetailSelectActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.TransitDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.TransitRestActivity;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.MyCentreFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.TransitChooseActivity2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stock of the transit warehouses, from 我的 › 中转明细 (in/out-store records, TransitDetailActivity) and
 * 中转剩余 (remaining stock per transit point, TransitRestActivity), with their filters.
 */
public class TransitStockTest extends BrokerScreens {

    private static final String IN_OUT = "v1/pro/business/transTransfer/queryXsMidTransferInOutStore";
    private static final String STOCK = "v1/pro/business/transTransfer/queryXsMidTransferStore";

    private Activity home;

    /**
     * Opens broker tab 4 and taps the given entry in its MyCentreFragment, then returns the screen
     * that tap started; it also keeps the home activity in the home field.
     */
    private Activity fromMe(int entry, Class<? extends Activity> screen) throws Exception {
        home = brokerTab(4);
        click(fragment(home, MyCentreFragment.class).findViewById(entry));
        return next(screen);
    }

    /** The list of the bottom sheet a stock screen shows. */
    private static View sheet(Activity screen) throws Exception {
        return ((PopupWindow) field(screen, "popupWindow")).getContentView();
    }

    @Test
    public void inAndOutRecordsByStoreTypeAndCatalog() throws Exception {
        Activity records = fromMe(R.id.mti_transitDetail, TransitDetailActivity.class);
        // The screen sends its first in/out query as soon as it opens, with storeType 1 before any
        // filter is touched; the index given to sent counts requests to that path, starting at 0.
        assertEquals("1", sent(IN_OUT, 0).get("storeType").getAsString());
        RecyclerView list = records.findViewById(R.id.rv);
        waitFor("records", () -> rows(list) == 1);
        shot(records, "transit-records");
        assertEquals("1", text(records.getWindow().getDecorView(), R.id.tv_vehicle_count));
        assertEquals("鲁L12345", text(row(list, 0), R.id.tv_vehicleNum));
        click(row(list, 0).findViewById(R.id.iv_show_transit));
        assertEquals("7003", sent("v1/pro/business/transTransfer/queryXsMidTransferOutStoreD", 0).get("deliveryId").getAsString());
        // The popupWindow field is only set once the detail answer arrives, so the test waits for
        // it to become non-null before reading the sheet.
        waitFor("out-store detail", () -> field(records, "popupWindow") != null);
        ListView shipped = sheet(records).findViewById(R.id.lv_detail);
        View load = shipped.getAdapter().getView(0, null, shipped);
        assertEquals("鲁L12345", text(load, R.id.tv_vehicleNum));
        assertEquals(TimeUtils.getTimeString(1797289200000L), text(load, R.id.tv_inOutStoreTime));
        assertEquals("1", text(load, R.id.tv_materialQty));
        // The sheet is closed first because the store-type picker is shown through the same
        // popupWindow field, which sheet reads again on the next line.
        click(sheet(records).findViewById(R.id.iv_close));

        click(records.findViewById(R.id.ll_storeType));
        shadowOf((ListView) sheet(records).findViewById(R.id.lv_detail)).performItemClick(0);
        // Picking the first store type sends the second query (index 1), now with storeType 0.
        assertEquals("0", sent(IN_OUT, 1).get("storeType").getAsString());

        click(records.findViewById(R.id.ll_catalogName));
        Activity catalog = next(CatalogNameSelectActivity.class);
        ((EditText) catalog.findViewById(R.id.et_pzmc)).setText("铁精粉");
        click(catalog.findViewById(R.id.tv_ddd_sure));
        JsonObject filtered = sent(IN_OUT, 2);
        // The store type picked earlier stays in the request next to the new catalog name, so the
        // filters add up rather than replace each other.
        assertEquals("0", filtered.get("storeType").getAsString());
        assertEquals("铁精粉", filtered.get("catalogName").getAsString());

        waitFor("records again", () -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.iv_show_transit));
        assertEquals("7003", sent("v1/pro/business/transTransfer/queryXsMidTransferInStoreD", 0).get("deliveryId").getAsString());
        // popupWindow is still non-null from the earlier sheets, so a null check alone would pass
        // at once; waiting for one row in lv_detail shows the in-store detail has really loaded.
        waitFor("in-store detail", () -> field(records, "popupWindow") != null && ((ListView) sheet(records).findViewById(R.id.lv_detail)).getCount() == 1);
    }

    @Test
    public void remainingStockPerTransitPointWithFilters() throws Exception {
        Activity stock = fromMe(R.id.mti_transit_rest, TransitRestActivity.class);
        RecyclerView list = stock.findViewById(R.id.mRv);
        waitFor("stock", () -> rows(list) == 1);
        assertEquals("1260.5000", text(row(list, 0), R.id.tv_totalWeight));

        click(stock.findViewById(R.id.ll_midAddrName));
        // The started intent is peeked before next takes it, so its intent can be handed back with
        // the picker's result later.
        ShadowActivity.IntentForResult asked = shadowOf(stock).peekNextStartedActivityForResult();
        Activity points = next(TransitChooseActivity2.class);
        ListView warehouses = points.findViewById(R.id.lv_transitdetail);
        waitFor("transit points", () -> warehouses.getAdapter() != null && warehouses.getAdapter().getCount() == 2);
        shadowOf(warehouses).performItemClick(1);
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // picker's result code and intent are delivered to the stock screen by hand.
        shadowOf(stock).receiveResult(asked.intent, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        // Choosing item 1 of the two transit points sends query 1 with midAddrId A02, and the
        // screen shows that point's name.
        assertEquals("A02", sent(STOCK, 1).get("midAddrId").getAsString());
        assertEquals("岚山港中转库", text(stock.getWindow().getDecorView(), R.id.tv_midAddrName));

        click(stock.findViewById(R.id.ll_selectmore));
        Activity more = next(RestDetailSelectActivity.class);
        ((EditText) more.findViewById(R.id.et_pzmc)).setText("铁精粉");
        ((EditText) more.findViewById(R.id.et_corpName)).setText("日照钢铁物流");
        click(more.findViewById(R.id.tv_ddd_sure));
        JsonObject filtered = sent(STOCK, 2);
        assertEquals("A02", filtered.get("midAddrId").getAsString());
        assertEquals("铁精粉", filtered.get("catalogName").getAsString());
        assertEquals("日照钢铁物流", filtered.get("corpName").getAsString());
        // The spec field was left empty, and it is still sent, as an empty string.
        assertEquals("", filtered.get("materialSpec").getAsString());

        waitFor("stock again", () -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.iv_show_transit));
        JsonObject detail = sent("v1/pro/business/transTransfer/queryXsMidTransferStoreD", 0);
        // The detail query takes its ids from the row's data rather than from the filter: the row
        // carries catalogId 21 and midAddrId A01, while the filter holds A02.
        assertEquals("21", detail.get("catalogId").getAsString());
        assertEquals("A01", detail.get("midAddrId").getAsString());
        waitFor("stock sheet", () -> field(stock, "popupWindow") != null);
        RecyclerView owners = sheet(stock).findViewById(R.id.lv_detail);
        waitFor("stock per owner", () -> rows(owners) == 2);
        assertEquals("岚山矿业", text(row(owners, 1), R.id.tv_corpName));
    }
}
