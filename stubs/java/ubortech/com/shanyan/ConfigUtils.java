// Stand-in for the Chuanglan (Shanyan) one-key login page theme helper (ubortech.com.shanyan.ConfigUtils),
// which no registry here serves: makes a page config holding only the title, since no
// authorisation page is shown here.
package ubortech.com.shanyan;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class ConfigUtils {
    public static ShanYanUIConfig getDialogUiConfig(Context context, String title) {
        return new ShanYanUIConfig(title);
    }
}
