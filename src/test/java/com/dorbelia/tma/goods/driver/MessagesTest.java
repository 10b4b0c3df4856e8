/*
 * Checks the driver's message screens: unread badges per message type, the notice list of a type,
 * the read marking sent when an unread notice opens, and the receive settings whose switches add
 * or delete a user config. Each test opens its screen from the my-centre grid, and answer()
 * replaces the notice list's response where a case needs other data.
 */
package com.dorbelia.tma.goods.driver;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.MessageCentreActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.MessageConfigActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.MyNoticeActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.NoticeDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages: unread counts by type, the notices of a type, reading one marks it read, the message-receive settings. */
public class MessagesTest extends DriverCentreBase {

    /** The unread badge BadgeHelper put beside the row's name. */
    private static View badge(Activity centre, int name) {
        // The badge is the second child of the name view's parent; it is null until one has been
        // added, which the first test waits on.
        return ((ViewGroup) centre.findViewById(name).getParent()).getChildAt(1);
    }

    @Test
    public void readingAnUnreadNoticeMarksItRead() throws Exception {
        Activity home = openMyCentre();
        clickFunction(home, "消息中心");
        Activity centre = next(MessageCentreActivity.class);
        waitFor("unread counts", () -> badge(centre, R.id.tv_1) != null);
        assertEquals(View.VISIBLE, badge(centre, R.id.tv_1).getVisibility());
        // Type 3 has no unread messages, so its badge is hidden.
        assertEquals(View.GONE, badge(centre, R.id.tv_3).getVisibility());
        shot(centre, "message-centre");

        click(centre.findViewById(R.id.rl_1));
        Activity notices = next(MyNoticeActivity.class);
        // The list opened from the first row is queried with colType "1".
        assertTrue(last("v1/pro/user/message/l").toString().contains("\"colType\":\"1\""));
        RecyclerView rv = notices.findViewById(R.id.rv);
        assertEquals("未读", text(row(rv, 2, 0), R.id.tv_status));
        assertEquals("已读", text(row(rv, 2, 1), R.id.tv_status));

        click(row(rv, 2, 1)); // a read notice is not marked again
        Activity read = next(NoticeDetailActivity.class);
        assertEquals("平台系统维护通知", text(read, R.id.tv_content_title));
        click(row(rv, 2, 0));
        Activity unread = next(NoticeDetailActivity.class);
        assertEquals("运单YD20240618001已到达卸货地", text(unread, R.id.tv_content_title));
        String marked = last("v1/pro/user/message/u").toString();
        // Only one mark request was sent in all, so opening the read notice before sent none.
        assertEquals(1, received("v1/pro/user/message/u").size());
        // The mark carries the type, the notice id and readFlag "2".
        assertTrue(marked, marked.contains("\"colType\":\"1\"") && marked.contains("\"gtMesId\":\"M8801\"") && marked.contains("\"readFlag\":\"2\""));
        // Marking reloads the list, giving the second list query.
        waitFor("list reloaded", () -> received("v1/pro/user/message/l").size() == 2);
    }

    @Test
    public void aNoticeWithoutReadFlagShowsUnreadAndOpens() throws Exception {
        // The answered list holds one notice with no readFlag at all.
        answer("v1/pro/user/message/l", "{last:true,content:[{gtMesId:'M8802',colName:'运单YD20240618002已装货',"
                + "colContent:'您承运的运单YD20240618002已装货。',createdTime:1718690400000}]}");
        Activity home = openMyCentre();
        clickFunction(home, "消息中心");
        Activity centre = next(MessageCentreActivity.class);
        click(centre.findViewById(R.id.rl_1));
        Activity notices = next(MyNoticeActivity.class);
        RecyclerView rv = notices.findViewById(R.id.rv);
        assertEquals("未读", text(row(rv, 1, 0), R.id.tv_status));
        // The count was already awaited above, so the row is taken directly.
        click(row(rv, 0));
        Activity notice = next(NoticeDetailActivity.class);
        assertEquals("运单YD20240618002已装货", text(notice, R.id.tv_content_title));
        // Opening it sends the mark, as for a notice flagged unread.
        assertTrue(last("v1/pro/user/message/u").toString().contains("\"gtMesId\":\"M8802\""));
    }

    @Test
    public void switchesMessageTemplatesOffAndOn() throws Exception {
        Activity home = openMyCentre();
        clickFunction(home, "消息接收配置");
        Activity config = next(MessageConfigActivity.class);
        RecyclerView rv = config.findViewById(R.id.mRecyclerView);
        assertTrue(((CheckBox) row(rv, 2, 0).findViewById(R.id.cb_toggle)).isChecked());
        shot(config, "message-config");

        // Clicking the first template, shown checked, sends addUserConfig with its template id.
        click(row(rv, 2, 0).findViewById(R.id.cb_toggle));
        assertTrue(last("v1/contact/userConfig/addUserConfig").toString().contains("\"smsTempId\":\"T01\""));
        // The change reloads the templates, so the second query marks the list as fresh before the
        // next row is used.
        waitFor("reloaded", () -> received("v1/contact/userConfig/driverSmsTemplateConfig").size() == 2);
        click(row(rv, 2, 1).findViewById(R.id.cb_toggle));
        // Clicking the second row sends deleteDriverUserConfig with that row's config id.
        assertTrue(last("v1/contact/userConfig/deleteDriverUserConfig").toString().contains("\"tblId\":\"C02\""));
    }
}
