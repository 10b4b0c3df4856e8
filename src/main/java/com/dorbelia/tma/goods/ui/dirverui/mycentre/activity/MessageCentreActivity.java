/*
 * Lists five message categories, each opening the notice list for its type, with a badge on each
 * row for its unread count. initView only creates the five badge helpers. onResume calls
 * initMessageCount each time the screen becomes visible, so the counts refresh after the user
 * returns from a notice list. The count response is routed to rows by colType, which also sets
 * each row's label.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetcountNoReadResponse;
import com.dorbelia.tma.goods.widget.BadgeHelper;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description 消息中心
 */
public class MessageCentreActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    /**
     * One badge helper per row, matching tv1 to tv5 in order. They are created in initView and
     * bound to their text views only when counts arrive.
     */
    BadgeHelper badgeHelperF1;
    BadgeHelper badgeHelperF2;
    BadgeHelper badgeHelperF3;
    BadgeHelper badgeHelperF4;
    BadgeHelper badgeHelperF5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_centre;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("消息中心");
        badgeHelperF1 = new BadgeHelper(mContext);
        badgeHelperF2 = new BadgeHelper(mContext);
        badgeHelperF3 = new BadgeHelper(mContext);
        badgeHelperF4 = new BadgeHelper(mContext);
        badgeHelperF5 = new BadgeHelper(mContext);
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5})
    public void onViewClicked(View view) {
        // Rows rl_1 to rl_5 open MyNoticeActivity with "type" set to the row number as a string;
        // for example, rl_3 passes "3". The count response uses the same numbering for colType.
        switch (view.getId()) {
            case R.id.rl_1:
                Intent intent = new Intent(mContext, MyNoticeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_2:
                Intent intent2 = new Intent(mContext, MyNoticeActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.rl_3:
                Intent intent3 = new Intent(mContext, MyNoticeActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.rl_4:
                Intent intent4 = new Intent(mContext, MyNoticeActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.rl_5:
                Intent intent5 = new Intent(mContext, MyNoticeActivity.class);
                intent5.putExtra("type", "5");
                startActivity(intent5);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so initView does no separate load.
        initMessageCount();
    }

    /**
     * Only delegates to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void initMessageCount() {
        ApiRef.getDefault().getCountNoRead(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GetcountNoReadResponse>(mContext,false,false) {
                    @Override
                    protected void _onNext(GetcountNoReadResponse getcountNoReadResponse) {
                        // colType "1" to "5" selects tv1 to tv5 with the matching badge and sets
                        // that row's label; for example, "2" picks tv2 and its service-messages
                        // label. The three calls below use the pair chosen here, so they need
                        // colType to be one of these five values.
                        for (GetcountNoReadResponse.DataBean datum : getcountNoReadResponse.getData()) {
                            TextView textView = null;
                            BadgeHelper badgeHelperF = null;
                            String colType = datum.getColType();
                            if (colType.equals("1")) {
                                textView = tv1;
                                badgeHelperF = badgeHelperF1;
                                textView.setText("系统消息");
                            }
                            if(colType.equals("2")){
                                textView = tv2;
                                badgeHelperF = badgeHelperF2;
                                textView.setText("服务消息");
                            }
                            if(colType.equals("3")){
                                textView = tv3;
                                badgeHelperF = badgeHelperF3;
                                textView.setText("活动消息");
                            }
                            if(colType.equals("4")){
                                textView = tv4;
                                badgeHelperF = badgeHelperF4;
                                textView.setText("风控消息");
                            }
                            if(colType.equals("5")){
                                textView = tv5;
                                badgeHelperF = badgeHelperF5;
                                textView.setText("客服消息");
                            }
                            // On each refresh, the row's badge is bound again and given the latest
                            // total from the response. For example, a total of 4 for colType "5"
                            // goes to the fifth row's badge.
                            badgeHelperF.setBadgeType(1).setBadgeOverlap(false);
                            badgeHelperF.bindToTargetView(textView);
                            badgeHelperF.setBadgeNumber(datum.getTotal());
                        }
                    }

                });
    }
}
