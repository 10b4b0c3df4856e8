/*
 * Fills a TextView from two kinds of picker: a three-level province/city/area picker built from
 * the bundled province.json asset, and a single-column wheel dialog built from a caller's list.
 * For the first, initJsonData parses the asset, fills three index-aligned option lists and opens
 * the picker. The picker's confirm handler writes the joined name into the TextView and stores the
 * raw choices in province, city and area. That path needs the constructor taking a Context and
 * TextView; the wheel path needs only a FragmentManager, and it reports the chosen index to
 * onclickItem when one was given.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrovio.util.GetJsonDataUtil;
import com.belrovio.view.whelldialog.widget.dialog.WheelDialogFragment;
import com.google.gson.Gson;
import com.dorbelia.tma.goods.bean.driver.responsebean.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TimeSelector {
    private Context mContext;
    private TextView mView;
    /**
     * Raw level names from the last confirmed picker choice, null until one is made; unlike the
     * shown text, these keep a "全部" entry as it is.
     */
    public String province, city, area;
    public TimeSelector() {
    }

    public TimeSelector(Context context, TextView mView) {
        this.mContext = context;
        this.mView = mView;
    }

    /**
     * Leaves the context and target view null, so an instance built this way can use
     * getWhellDialog but not initJsonData.
     */
    public TimeSelector(SetOnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }


    public SetOnclickItem onclickItem;

    public interface SetOnclickItem {
        void clickItem(int pos);
    }
/*
* *
* 选择城市
* */

    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Indexed like options1Items: options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the areas of city c in that province.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A "全部" city or area adds nothing to the shown text. Province P, city 全部, area 全部
                // displays just P, while P, city C, area 全部 displays PC.
                String tx = options1Items.get(options1) +
                        (("全部".equals(options2Items.get(options1).get(options2))) ? "" : options2Items.get(options1).get(options2))
                        + (("全部".equals(options3Items.get(options1).get(options2).get(options3))) ? "" : options3Items.get(options1).get(options2).get(options3));
                //返回的分别是三个级别的选 中位置
                mView.setText(tx);
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .build();
        // The picker reads the nested lists using the indexes of the outer choices, so all three
        // lists must already be filled and aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    public void initJsonData() {//解析数据
        /**
         * 读取 assets 目录下的 province.json
         * 关键逻辑在于循环体
         */
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // Each province builds its city list and per-city area lists locally, and all three
            // are added at the end of the loop body, which keeps the three levels at the same
            // index.
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // A city with a null or empty area list gets a single empty entry, so every
                    // city has at least one third-level item for the picker to index.
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

            options1Items.add(jsonBean.get(i).getName());
        }
        showPickerView();
    }


    /**
     * Parses the JSON array one element at a time with Gson. Any exception ends the loop and
     * returns the entries parsed so far, including a null from optJSONObject on a non-object
     * element; unparsable input returns an empty list.
     */
    public ArrayList<JsonBean>
    parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /*
     * *
     *  * 显示滚轮
     *
     */


    public void getWhellDialog(List<String> messagelist, final TextView text, FragmentManager fragmentManager) {
        // The dialog arguments take a String[], so the list is copied into an array.
        String[] items = messagelist.toArray(new String[messagelist.size()]);
        //设置弹窗需要的参数
        Bundle args = new Bundle();

        args.putBoolean("dialog_back", false);
        args.putBoolean("dialog_cancelable", false);
        args.putBoolean("dialog_cancelable_touch_out_side", true);
        args.putString("dialog_left", "取消");
        args.putString("dialog_right", "确定");
        args.putStringArray("dialog_wheel", items);
        WheelDialogFragment dialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, args);
        dialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment fragment, String content) {//点击左边

                fragment.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment fragment, String content, int position) {//点击右边  选中返回的数据
                // Storing the chosen index as the view's tag lets later code read the position
                // back from the TextView as well as the text.
                text.setTag(position);
                fragment.dismiss();
                text.setText(content);
                // Only the constructor that takes a listener sets onclickItem, so instances from
                // the other constructors just update the view.
                if (onclickItem != null) {
                    onclickItem.clickItem(position);
                }
            }

            @Override
            public void onValueChanged(DialogFragment fragment, String content) {//在滑动过程中的返回值

            }
        });
        dialogFragment.show(fragmentManager, "");
    }


}
