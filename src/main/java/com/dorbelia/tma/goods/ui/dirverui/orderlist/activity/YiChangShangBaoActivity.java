/*
 * Sends a free-text report for a delivery, built by typing or by tapping preset phrases, then
 * tells other screens to refresh. initView takes the delivery from the extra mBean, starts
 * queryList to fetch the phrases, and lays them out as wrapping chips; tapping one appends it to
 * the text box. The save button runs shangBao, which checks the text and sends the delivery id,
 * vehicle number and text. The phrase list is filled by queryList and read by the adapter and the
 * click handler.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.YiChangShangbaoListRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.YiChangShangbaoRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.YiChangShangBaoListResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.YiChangShangBaoAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class YiChangShangBaoActivity extends BaseActivity {

    /**
     * Passed to the adapter as its data; queryList refills it in place so the adapter keeps the
     * same reference.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private YiChangShangBaoAdapter adapter;
    private DDisPatchContent mBean;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_shangbao)
    EditText et_shangbao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yichangshangbao;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("异常上报");
        // The extra must be a DDisPatchContent; shangBao later reads its delivery id and vehicle
        // number.
        mBean = (DDisPatchContent) getIntent().getExtras().get("mBean");
        // Started before the adapter is created; the callback's notifyDataSetChanged relies on the
        // response arriving after initView has assigned adapter.
        queryList();
        adapter = new YiChangShangBaoAdapter(list);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Row direction with wrapping places phrases left to right and starts a new line when a
        // row is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);


        rv.setLayoutManager(flexboxLayoutManager);
        rv.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = et_shangbao.getText().toString();
                // Appends the tapped phrase to the typed text with no separator, e.g. "abc" plus
                // "late" gives "abclate".
                s += list.get(position);
                if (!TextUtils.isEmpty(s)) {
                    et_shangbao.setText(s);
                    // The cursor goes to the end of the text but never past index 100, e.g. a
                    // 120-character text puts it at 100.
                    if (s.length() > 100) {
                        et_shangbao.setSelection(100);
                    } else {
                        et_shangbao.setSelection(s.length());
                    }
                }
            }
        });
    }

    private void queryList(){
        YiChangShangbaoListRequest request = new YiChangShangbaoListRequest();
        request.setWarnFrom("8");
        ApiRef.getDefault().yichangshangbaoList(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<YiChangShangBaoListResponse>io_main())
                .subscribe(new RxSubscriber<YiChangShangBaoListResponse>(mContext) {
                    @Override
                    protected void _onNext(YiChangShangBaoListResponse bean) {
                        // Clearing first makes a repeated query replace the phrases rather than
                        // add to them; a null or empty result leaves the list empty.
                        list.clear();
                        List<String> listbean = bean.getData();
                        if (listbean !=null && listbean.size() > 0) {
                            for (int i = 0; i<listbean.size(); i++){
                                list.add(listbean.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // An error leaves the phrase list as it was.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void shangBao() {
        // Input made only of whitespace counts as empty and is rejected with a toast before any
        // request is made.
        String trim = et_shangbao.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            CommonUtil.showSingleToast("请输入上报信息");
            return;
        }
        YiChangShangbaoRequest request = new YiChangShangbaoRequest();
        request.setDeliveryId(mBean.getDeliveryId());
        request.setVehicleNum(mBean.getVehicleNum());
        request.setWarnDetail(trim);
        ApiRef.getDefault().yichangshangbao(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {

                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("上报成功");
                        // finish only schedules the close, so the refresh events below are still
                        // posted.
                        finish();
                        // Each tag is a separate event, so any screen listening for one of them
                        // reloads after the report.
                        RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
                        RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                        RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");

                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                shangBao();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
