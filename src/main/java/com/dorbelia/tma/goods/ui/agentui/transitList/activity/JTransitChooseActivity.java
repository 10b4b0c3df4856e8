/*
 * Shows a bottom-anchored, half-screen chooser that fetches transit points from
 * ApiRef.findByCarrierForApp, lists them with TransitAdapter and returns the chosen entry to the
 * caller. initView sizes the window, reads the incoming transferid, wires the clicks and then
 * starts the request. The result intent carries addrid, shortName and the original transferid.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.TransitAdapter;

import java.util.List;

public class JTransitChooseActivity extends BaseActivity {
    /**
     * Not annotated; both views are assigned by JTransitChooseActivity_ViewBinding, which throws
     * if either id is missing from the layout.
     */
    ImageView iv_transitclose;
    ListView lv_transitdetail;
    private List<FindByCarrierForAppResponse.DataBean> transitPoints;
    private TransitAdapter detailAdapter;
    /**
     * Read once from the launching intent and returned unchanged in the result extras.
     */
    private String transiferId;
    @Override
    public int getLayoutId() {
        return R.layout.transit_pop;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("选择中转库");
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 设置重力
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        Display d = getWindowManager().getDefaultDisplay();
        // The window is half the display height: on a display 1920 pixels tall, it is 960 pixels
        // high.
        wl.height = d.getHeight() / 2;
        window.setAttributes(wl);
        transiferId = getIntent().getStringExtra("transferid");
        initList();
        getList();
    }
    private void initList() {
        // Positions index straight into transitPoints, which the adapter was built from; the list
        // has no rows, and so no clicks, until a response with data arrives.
        lv_transitdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String addrid = transitPoints.get(position).getAddrId();
                String shortName = transitPoints.get(position).getShortName();
                // The launching intent is reused as the result, so its original extras travel back
                // alongside the new ones.
                Intent intent = getIntent();
                intent.putExtra("addrid",addrid);
                intent.putExtra("shortName",shortName);
                intent.putExtra("transferid",transiferId);
                setResult(RESULT_OK,intent);
                JTransitChooseActivity.this.finish();
            }
        });
        iv_transitclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JTransitChooseActivity.this.finish();
            }
        });
    }
    public void getList(){
        // An empty BaseRequestBean is sent; no fields are set on it here.
        BaseRequestBean baseRequestBean=new BaseRequestBean();

        ApiRef.getDefault().findByCarrierForApp(CommonUtil.getRequestBody(baseRequestBean))
                .compose(RxSchedulers.<FindByCarrierForAppResponse>io_main())
                .subscribe(new RxSubscriber<FindByCarrierForAppResponse>(mContext) {

                    @Override
                    protected void _onNext(FindByCarrierForAppResponse response) {
                        // A null response or null data leaves the list empty.
                        if(response!=null) {
                            if (response.getData()!= null){
                                // Each response with data replaces both the list and the adapter.
                                transitPoints=response.getData();
                                detailAdapter = new TransitAdapter(transitPoints,mContext);
                                lv_transitdetail.setAdapter(detailAdapter);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure only shows a toast; the list keeps whatever it already held.
                        CommonUtil.showSingleToast(message);
                    }
                });
    }
}
