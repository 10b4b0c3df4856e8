/*
 * Signs a broker in and checks the home page from several angles. It first waits until the count,
 * the income block and the dispatch list have all loaded. It then checks the request bodies the
 * page sent, the in-transit count and list, and the default card holder's income and warnings.
 * Next it opens the per-holder income screen through tv_view_more and checks a row there. Last, it
 * checks that tapping the ll_daidiaodu block switches the bottom tab bar.
 */
package com.dorbelia.tma.goods.agent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.homepage.activity.CardholderRevenueStatisticsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The broker's home page: the counts and latest lists, the default card holder's income, the income of every card
 * holder, and 待调度 leading to the transport tab.
 */
public class HomeDashboardTest extends BrokerScreens {

    @Test
    public void homeShowsCountsListsAndIncome() throws Exception {
        Activity home = signIn("jjr001", "123456");
        final TextView toDispatch = home.findViewById(R.id.tv_daidiaodu);
        final View income = home.findViewById(R.id.linear_revenue_statistics);
        final RecyclerView dispatches = home.findViewById(R.id.lrv_diaodudan);
        // The three conditions are polled together because each part fills in on its own, so
        // asserting after only one of them appeared could read another part's empty default.
        waitFor("the home page's data", () -> "2".equals(toDispatch.getText().toString())
                && income.getVisibility() == View.VISIBLE && dispatches.getAdapter().getItemCount() == 2);
        shot(home, "agent-home-dashboard");

        // to dispatch: the transport orders with toBeDispatch "1"; in transit / to pay: the dispatch orders by status
        assertEquals("1", received("v1/pro/business/trans/search").get(0).get("toBeDispatch").getAsString());
        // A set is used because the page sends the delivery search more than once. Only the
        // distinct statuses matter here, in any order: an empty status, 1 and 3.
        Set<String> statuses = new HashSet<>();
        for (JsonObject body : received("v1/pro/business/delivery/search")) {
            statuses.add(body.get("deliveryStatus").getAsString());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("", "1", "3")), statuses);
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_yunshuzhong)).getText().toString());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.lrv_yunshudan)).getAdapter().getItemCount());
        assertNotNull(withText(home.findViewById(R.id.lrv_yunshudan), "YS202612150001"));
        // the default card holder, and the warning on the annual income only
        assertEquals("李经纪", ((TextView) home.findViewById(R.id.tv_payee_name)).getText().toString());
        assertEquals("125000.00", ((TextView) home.findViewById(R.id.tv_quarterly_income)).getText().toString());
        // Only the annual tip is visible while the quarterly one is gone, so the two warnings are
        // decided separately and not by one shared flag.
        assertEquals(View.GONE, home.findViewById(R.id.tv_quarterly_income_tips).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_annual_income_tips).getVisibility());

        home.findViewById(R.id.tv_view_more).performClick();
        Activity perHolder = next(CardholderRevenueStatisticsActivity.class);
        final RecyclerView rows = perHolder.findViewById(R.id.rv);
        waitFor("the card holders", () -> rows.getAdapter().getItemCount() == 2);
        shot(perHolder, "agent-cardholder-income");
        // Row 1 is the second card holder, so this checks that each row binds its own annual
        // income rather than repeating the first row's.
        assertEquals("90000.00", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_annual_income)).getText().toString());

        home.findViewById(R.id.ll_daidiaodu).performClick();
        // idle() lets the tab switch started by the click run before the bar's checked button is
        // read.
        idle();
        RadioGroup tabs = home.findViewById(R.id.main_bottom_rg);
        // Index 2 is the third child of the bottom RadioGroup, the tab the block leads to. The
        // checked button is located by id and then turned into its position.
        assertEquals(2, tabs.indexOfChild(tabs.findViewById(tabs.getCheckedRadioButtonId())));
    }
}
