/*
 * Shows the driver's point-card balances (total, free and directional) and a platform risk-limit
 * amount, and routes taps to related screens. On start it reads a cached oil user id and sends
 * balance and risk-limit queries with it. At the same time it asks the server for the user id by
 * login name, and when that returns it caches the id and reruns both queries. Each reply is
 * compared with the id it was sent for, so a reply for a replaced id is dropped. Balances refresh
 * again on every resume, and tapping the platform entry fetches the limits afresh to show them in
 * a dialog.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.MyZzUserDetailRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.GetAllResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.MyZzUserDetailResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.QueryriskLinesResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetAllRequest;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.FengKongConsumptionDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class JiaYouActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_my_card_num)
	TextView tvMyCardNum;
	@BindView(R.id.ll_record)
	LinearLayout llRecord;
	@BindView(R.id.ll_screen)
	LinearLayout llScreen;
	@BindView(R.id.ll_near_by)
	LinearLayout llNearBy;
	@BindView(R.id.tv_feiding)
	TextView tv_feiding;
	@BindView(R.id.tv_ding)
	TextView tv_ding;
	@BindView(R.id.linear_sell)
	LinearLayout linearSell;
	@BindView(R.id.lineat_in_roint_card)
	LinearLayout lineatInRointCard;

	@BindView(R.id.ll_platform)
	LinearLayout ll_platform;

	@BindView(R.id.tv_platform)
	TextView tv_platform;

	@BindView(R.id.tv_user_name)
	TextView tvUserName;

	@BindView(R.id.tv_phone)
	TextView tvPhone;
	/**
	 * Last balance reply accepted for the current user; it stays null until the first one arrives,
	 * and while null the sell entry ignores taps.
	 */
	private GetAllResponse mAllResponse;
	/**
	 * Set only by queryFengKongConsumption, immediately before showFengKongDialog reads it.
	 */
	private QueryriskLinesResponse.Data fengkongResponse;
	/**
	 * An empty string means no oil user id is known; ifUserId and both reply checks compare
	 * against this field.
	 */
	private String userId = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_jia_you;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void initView() {
		// The cached id from an earlier run lets the first queries go out before getZZUserId
		// answers; on a first run it is empty.
		userId = (String) SPUtils.get("OIL_USER_ID", "");
		tvTitle.setText("点卡消费");
		getZZUserId();
		getDate();
		// The risk-limit query is repeated after the id refresh but, unlike getDate, not on
		// resume.
		getPlatformAmount();
		String userPhone=getIntent().getStringExtra("userPhone");
		String userName=getIntent().getStringExtra("loginName");
		tvPhone.setText(userPhone);
		tvUserName.setText(userName);
	}

	/**
	 * Posts the balance query for the current id and fills the three balance views from the reply.
	 */
	public void getDate() {
		// The id is captured at send time so the reply can tell whether userId has changed since.
		final String requestUserId = userId;
		OilApi.getDefault()
				.getAll(CommonUtil.getRequestBody(new GetAllRequest(requestUserId)))
				.compose(RxSchedulers.io_main())
				.subscribe(new OilRxSubscriber<GetAllResponse>(this, true) {
					@Override
					protected void _onNext(GetAllResponse getAllResponse) {
						// Example: the cached id "12" is sent, then getZZUserId sets "34" and
						// sends again; the late reply for "12" is discarded because "12" differs
						// from "34".
						if (!requestUserId.equals(userId)) {
							return;
						}
						mAllResponse = getAllResponse;
						tvMyCardNum.setText(StringUtils
								.strDeleteDecimalPoint(
										getAllResponse.getData()
												.getTotalPoints(), false));
						tv_feiding.setText(StringUtils.strDeleteDecimalPoint(
								getAllResponse.getData().getFreePoints(),
								false));
						// The directional value gets a trailing " >" appended after formatting.
						tv_ding.setText(StringUtils.strDeleteDecimalPoint(
								getAllResponse.getData()
										.getDirectionalPoints(), false)
								+ " >");
					}

					// Errors are ignored, so the views keep whatever they showed before.
					@Override
					protected void _onError(String message) {

					}
				});
	}

	/**
	 * Queries the risk limits for the current id and shows or hides the platform entry based on
	 * them.
	 */
	private void getPlatformAmount(){
		final String requestUserId = userId;
		GetAllRequest request = new GetAllRequest(requestUserId);
		OilApi.getDefault()
				.queryRiskLines(CommonUtil.getRequestBody(request))
				.compose(RxSchedulers.<QueryriskLinesResponse>io_main())
				.subscribe(new OilRxSubscriber<QueryriskLinesResponse>(mContext) {
					@Override
					protected void _onNext(QueryriskLinesResponse fk) {
						if (!requestUserId.equals(userId)) {
							return;
						}
						// Hide the platform entry when no risk-control limit is configured at all
						if (TextUtils.isEmpty(fk.getData().getDayAmountMax()) && TextUtils.isEmpty(fk.getData().getWeekAmountMax()) && TextUtils.isEmpty(fk.getData().getMonthAmountMax())&&TextUtils.isEmpty(fk.getData().getDayAmountRemain())
								&&TextUtils.isEmpty(fk.getData().getWeekAmountRemain())&&TextUtils.isEmpty(fk.getData().getMonthAmountRemain())&&TextUtils.isEmpty(fk.getData().getPlatformAmount())){
							ll_platform.setVisibility(View.GONE);
						}else {
							// At least one limit is set here; an empty platform amount shows "--"
							// rather than hiding the entry.
							if(!TextUtils.isEmpty(fk.getData().getPlatformAmount()))
							{
								tv_platform.setText(fk.getData().getPlatformAmount());
							}else {
								tv_platform.setText("--");
							}
						}
					}

					@Override
					protected void _onError(String message) {

					}
				});
	}
	/**
	 * Reloads balances each time the screen returns to the front, for example after coming back
	 * from a screen opened here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getDate();
	}

	@OnClick({R.id.iv_back, R.id.linear_sell, R.id.lineat_in_roint_card, R.id.ll_ding, R.id.ll_near_by, R.id.ll_platform, R.id.ll_record, R.id.ll_screen})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.linear_sell:
				// The bundle is built before the guard, but the guard returns without using it.
				Bundle bundle = new Bundle();
				// Selling needs a loaded balance, so taps before the first accepted reply do
				// nothing.
				if (mAllResponse == null) {
					return;
				}
				if (mAllResponse.getData() == null) {
					mAllResponse = new GetAllResponse();
				}
				// Only when data is present is totalPoints put into the bundle; otherwise the sell
				// screen opens without it.
				if (mAllResponse.getData() != null) {
					bundle.putDouble("totalPoints", mAllResponse.getData()
							.getTotalPoints());
				}
				startActivity(SellPointCardActivity.class, bundle);
				break;
			case R.id.lineat_in_roint_card:
				startActivity(PointCardInActivity.class);
				break;
			case R.id.ll_ding:
				startActivity(DingPointActivity.class);
				break;
			case R.id.ll_near_by:
				Intent intent = new Intent(mContext, JiaYouZhanListActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_platform:
				queryFengKongConsumption();
				break;
			case R.id.ll_record:
				Intent intents = new Intent(this,OizdetitleActivity.class);
				startActivity(intents);
				break;
			case R.id.ll_screen:
				// Scan-to-pay needs a known oil user id; with an empty id a toast is shown
				// instead.
				if (!ifUserId()) {
					CommonUtil.showSingleToast("您当前没有点卡数!");
					return;
				}
				// With camera permission the payment screen opens; without it, the permission is
				// requested with request code 1 and nothing opens on this tap.
				if (CommonUtil.jurisductionCamera(this)) {
					Intent intent2 = new Intent(this, PaymentActivity.class);
					startActivity(intent2);
				} else {
					ActivityCompat.requestPermissions(this,
							new String[]{Manifest.permission.CAMERA}, 1);
				}
				break;
		}
	}

	/**
	 * Returns true for any non-empty id, including one read from the cache that has not yet been
	 * confirmed by getZZUserId.
	 */
	public boolean ifUserId() {
		if ("".equals(userId)) {
			return false;
		}
		return true;
	}


	/**
	 * Looks up the oil user by login name; on success it stores the id for later launches, updates
	 * the field and reruns both queries so the screen reflects the confirmed id.
	 */
	private void getZZUserId() {
		OilApi.getDefault().getZzUser(CommonUtil.getRequestBody(new MyZzUserDetailRequest(getLoginName())))
				.compose(RxSchedulers.<MyZzUserDetailResponse>io_main())
				.subscribe(new OilRxSubscriber<MyZzUserDetailResponse>(this) {
					@Override
					protected void _onNext(MyZzUserDetailResponse myZzUserDetailResponse) {
						// A reply without data leaves both the cached id and the field unchanged.
						if (myZzUserDetailResponse.getData() != null) {
							SPUtils.put("OIL_USER_ID", "" + myZzUserDetailResponse.getData().getId());
							userId = "" + myZzUserDetailResponse.getData().getId();
							getDate();
							getPlatformAmount();
						}
					}

					@Override
					protected void _onError(String message) {

					}
				});
	}

	/**
	 * 风控消费查询
	 */
	private void queryFengKongConsumption() {
		// Unlike getPlatformAmount, this query does not check whether the id changed, and every
		// reply opens the dialog.
		GetAllRequest request = new GetAllRequest(userId);
		OilApi.getDefault()
				.queryRiskLines(CommonUtil.getRequestBody(request))
				.compose(RxSchedulers.<QueryriskLinesResponse>io_main())
				.subscribe(new OilRxSubscriber<QueryriskLinesResponse>(mContext) {
					@Override
					protected void _onNext(QueryriskLinesResponse fk) {
						fengkongResponse = fk.getData();
						showFengKongDialog();
					}

					@Override
					protected void _onError(String message) {

					}
				});

	}

	/**
	 * Expects fengkongResponse to be set; a missing maximum is shown as "--" while a missing
	 * remaining amount is shown as "0".
	 */
	private void showFengKongDialog() {
		FengKongConsumptionDialog dialog = new FengKongConsumptionDialog(
				mContext);
		if(TextUtils.isEmpty(fengkongResponse.getDayAmountMax())){
			dialog.setMaxday("--");
		}else {
			dialog.setMaxday(fengkongResponse.getDayAmountMax());
		}
		if(TextUtils.isEmpty(fengkongResponse.getWeekAmountMax())){
			dialog.setMaxweek("--");
		}else {
			dialog.setMaxweek(fengkongResponse.getWeekAmountMax());
		}
		if(TextUtils.isEmpty(fengkongResponse.getMonthAmountMax())){
			dialog.setMaxmonth("--");
		}else {
			dialog.setMaxmonth(fengkongResponse.getMonthAmountMax());
		}
		if(TextUtils.isEmpty(fengkongResponse.getDayAmountRemain())){
			dialog.setRestday("0");
		}else {
			dialog.setRestday(fengkongResponse.getDayAmountRemain());
		}
		if(TextUtils.isEmpty(fengkongResponse.getWeekAmountRemain())){
			dialog.setRestweek("0");
		}else {
			dialog.setRestweek(fengkongResponse.getWeekAmountRemain());
		}
		if(TextUtils.isEmpty(fengkongResponse.getMonthAmountRemain())){
			dialog.setRestmonth("0");
		}else {
			dialog.setRestmonth(fengkongResponse.getMonthAmountRemain());
		}
		dialog.show();
	}

}
