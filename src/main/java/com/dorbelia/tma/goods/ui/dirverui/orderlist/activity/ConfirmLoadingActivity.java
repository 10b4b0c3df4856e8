/*
 * Runs a confirm-loading screen: it loads the dispatch detail for the deliveryId extra, prefills
 * weights, unload way and photo from intent extras, and lets the user enter gross, tare and net
 * weight by hand or by scanning a weighbridge QR code whose text callback() parses. A single
 * UpdateStatusRequest is filled step by step by initData, the radio listener, the photo upload and
 * check(), then sent by commit(). Net weight is recomputed as gross minus tare whenever either
 * field is edited. check() validates according to the loaded detail's publish type and does
 * nothing until query() has stored mBean.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.MyApplication;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchDetailResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;
import com.dorbelia.tma.goods.utils.DecimalInputTextWatcher;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.utils.photoUtils.UploadImageUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.File;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 确认装货页面
 */
public class ConfirmLoadingActivity extends BaseActivity {
	@BindView(R.id.iv_pic)
	ImageView iv_pic;
	@BindView(R.id.et_mao)
	EditText et_mao;
	@BindView(R.id.et_pi)
	EditText et_pi;
	@BindView(R.id.et_jing)
	EditText et_jing;
	@BindView(R.id.rg)
	RadioGroup rg_car_type;
	@BindView(R.id.rb_car0)
	RadioButton rb_car0;
	@BindView(R.id.rb_car1)
	RadioButton rb_car1;
	@BindView(R.id.rb_car2)
	RadioButton rb_car2;
	@BindView(R.id.ll_grossWeight)
	LinearLayout ll_grossWeight;
	@BindView(R.id.ll_carWeight)
	LinearLayout ll_carWeight;
	@BindView(R.id.ll_wbbdh)
	LinearLayout ll_wbbdh;
	@BindView(R.id.tv_wbbdh)
	TextView tv_wbbdh;
	@BindView(R.id.ll_cartype)
	LinearLayout ll_cartype;

	@BindView(R.id.tv_commit)
	TextView tv_commit;
	@BindView(R.id.ll_jingzhong)
	LinearLayout ll_jingzhong;

	/**
	 * Shared request built up across the screen's lifetime; every setter elsewhere writes into
	 * this one object, and commit() serializes whatever it holds at that moment.
	 */
	private UpdateStatusRequest updateStatusRequest = new UpdateStatusRequest();
	private PhotoAlbumFactory photoAlbumFactory;
	/**
	 * Dispatch detail from query(); stays null until the network call succeeds, which keeps
	 * check() from submitting.
	 */
	private DDisPatchContent mBean;
	private String deliveryId;
	/**
	 * Last gross-minus-tare result written by the text watchers.
	 */
	private double jingzhong;//净重
	/**
	 * Receiving unit parsed from a scanned QR code; static, so it outlives the activity instance
	 * and is cleared in initView.
	 */
	private static String unit;

	@Override
	public int getLayoutId() {
		return R.layout.activity_confirmloading;
	}

	@Override
	public void initPresenter() {

	}

	/**
	 * Subscribes to strings posted under "CONFIRMLOAD" and treats each as weighbridge QR text.
	 */
	private void callback() {
		mRxManager.on("CONFIRMLOAD", new Action1<String>() {
			//解析扫描到的磅单二维码内容
			@Override
			public void call(String result) {

				// Plate number of the assigned vehicle, compared below with the plate on the
				// scanned slip.
				String cph1 = getIntent().getStringExtra("vehicleNum");
				String wbbdh;
				String cph;
				String mz;
				String pz;
				String jz;
				String shdw;
				// Each field is the text between its label and the next label; the added offsets
				// equal the label lengths (4, 3, 3, 3, 3 and 5 characters), so the label itself is
				// skipped.
				try {
					// If an end label is missing, indexOf returns -1 and substring throws, so a
					// malformed or null scan lands in the catch instead of filling fields.
					wbbdh = result.substring(result.lastIndexOf("流水号：") + 4, result.indexOf("车号")).trim();
					cph = result.substring(result.lastIndexOf("车号：") + 3, result.indexOf("货名：")).trim();
					mz = result.substring(result.lastIndexOf("毛重：") + 3, result.indexOf("皮重：")).trim();
					pz = result.substring(result.lastIndexOf("皮重：") + 3, result.indexOf("净重：")).trim();
					jz = result.substring(result.lastIndexOf("净重：") + 3, result.indexOf("扣重：")).trim();
					shdw = result.substring(result.lastIndexOf("收货单位：") + 5, result.indexOf("毛重：")).trim();
				} catch (RuntimeException e) {
					CommonUtil.showSingleToast("二维码无效，无法正确读取");
					return;
				}
				// Every one of the six fields must be non-empty; a QR text with labels but blank
				// values is rejected here.
				if (TextUtils.isEmpty(wbbdh) || TextUtils.isEmpty(cph) || TextUtils.isEmpty(mz) || TextUtils.isEmpty(pz) || TextUtils.isEmpty(jz)
						|| TextUtils.isEmpty(shdw)) {
					CommonUtil.showSingleToast("二维码无效，无法正确读取");
				} else {
					// A slip for a different vehicle is refused before any field is touched.
					if (!TextUtils.equals(cph1, cph)) {
						CommonUtil.showSingleToast("磅单车牌号与承运车辆牌号不一致，不能使用");
						return;
					}
					// Setting et_mao and et_pi here also fires their text watchers, so et_jing is
					// recomputed and then overwritten by the scanned net weight on the next line.
					tv_wbbdh.setText(wbbdh);
					et_mao.setText(mz);
					et_pi.setText(pz);
					et_jing.setText(jz);
					unit = shdw;
				}
			}

		});
	}


	@Override
	public void initView() {
		setTitle("确认装货");
		// Decimal watchers are added before the net-weight watchers, so they see each edit first.
		et_mao.addTextChangedListener(new DecimalInputTextWatcher(et_mao, 30, 4));
		et_jing.addTextChangedListener(new DecimalInputTextWatcher(et_jing, 30, 4));
		et_pi.addTextChangedListener(new DecimalInputTextWatcher(et_pi, 30, 4));
		photoAlbumFactory = new PhotoAlbumFactory();
		// Clears a receiving unit left over from an earlier instance, since the field is static.
		unit = null;
		// Starts the detail request; init() runs later on the main thread when it returns.
		query();
		callback();
		// The radio listener must exist before initData checks a button, so a preset unload way
		// also passes through the listener.
		initRadioGroup();
		initData();
		// Registered last, so the prefilled gross and tare from initData do not trigger a
		// recompute and the intent's own net weight is kept.
		initTextChangeListener();
	}

	/**
	 * Both watchers compute net = gross - tare; e.g. gross 30 and tare 12.5 give 17.5, written as
	 * "17.5000" from the gross field.
	 */
	private void initTextChangeListener() {
		et_mao.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				//计算净重
				try {
					if (!TextUtils.isEmpty(et_mao.getText().toString().trim()) && !TextUtils.isEmpty(et_pi.getText().toString().trim())) {
						// Parsing happens on every keystroke; a partial value such as "." throws
						// and the catch empties the net field.
						jingzhong = Double.valueOf(et_mao.getText().toString().trim()) - Double.valueOf(et_pi.getText().toString().trim());
						// Zero or negative results clear the net field and warn that gross must
						// exceed tare.
						if (jingzhong > 0) {
							et_jing.setText(String.format(Locale.US, "%.4f",Double.parseDouble(String.valueOf(jingzhong))));
						} else {
							et_jing.setText("");
							CommonUtil.showSingleToast("毛重须大于皮重");
						}
					} else {
						et_jing.setText("");
					}
				} catch (Exception e) {
					et_jing.setText("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null) {
					return;
				}
				// Reinstalls the range filter after each change, replacing any filters set earlier
				// on the field.
				et_mao.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 4)});
			}
		});

		// Moves the cursor to the end of any prefilled gross value.
		et_mao.setSelection(et_mao.getText().toString().length());

		et_pi.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				//计算净重
				try {
					if (!TextUtils.isEmpty(et_mao.getText().toString().trim()) && !TextUtils.isEmpty(et_pi.getText().toString().trim())) {
						jingzhong = Double.valueOf(et_mao.getText().toString().trim()) - Double.valueOf(et_pi.getText().toString().trim());
						if (jingzhong > 0) {
							// Unlike the gross watcher, this result is passed through
							// StringUtils.subZeroAndDot before display.
							et_jing.setText(StringUtils.subZeroAndDot(String.format(Locale.US, "%.4f",Double.parseDouble(String.valueOf(jingzhong)))));
						} else {
							et_jing.setText("");
							CommonUtil.showSingleToast("毛重须大于皮重");
						}
					} else {
						et_jing.setText("");
					}
				} catch (Exception e) {
					et_jing.setText("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null) {
					return;
				}
				et_pi.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 4)});
			}
		});
		et_pi.setSelection(et_pi.getText().toString().length());
	}


	private void query() {
		String deliveryId = getIntent().getStringExtra("deliveryId");
		// Uses the deliveryId extra directly; an error is swallowed here, leaving mBean null and
		// the commit button inert.
		ApiRef.getDefault().dispatchDetail(CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId)))
				.compose(RxSchedulers.<DDisPatchDetailResponse>io_main())
				.subscribe(new RxSubscriber<DDisPatchDetailResponse>(mContext) {
					@Override
					protected void _onNext(DDisPatchDetailResponse ddisPatchDetailResponse) {
						mBean = ddisPatchDetailResponse.getData();
						init();
					}

					@Override
					protected void _onError(String message) {
					}
				});
	}


	/**
	 * Publish type "1" hides car type, gross, tare and pound-number rows and makes net weight
	 * directly editable; type "2" shows the pound number and greys the net row.
	 */
	private void init() {
		if (TextUtils.equals(mBean.getPublishType(), "1")) {
			ll_cartype.setVisibility(View.GONE);
			ll_grossWeight.setVisibility(View.GONE);
			ll_carWeight.setVisibility(View.GONE);
			ll_wbbdh.setVisibility(View.GONE);
			et_jing.setFocusableInTouchMode(true);
			// For delivery type "2" the detail's weight replaces any net weight taken from the
			// intent.
			if (TextUtils.equals(mBean.getDeliveryType(),"2")){
				et_jing.setText(mBean.getWeight());
			}
		} else if (TextUtils.equals(mBean.getPublishType(), "2")) {
			ll_wbbdh.setVisibility(View.VISIBLE);
			ll_jingzhong.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
		}
	}

	private void initRadioGroup() {
		rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// Maps the checked button's position 0, 1 or 2 to the unload way "0", "1" or "2".
				int index = radioGroup.indexOfChild(radioGroup.findViewById(i));
				if (index == 0) {
					updateStatusRequest.setUnloadWay("0");
				}
				if (index == 1) {
					updateStatusRequest.setUnloadWay("1");
				}
				if (index == 2) {
					updateStatusRequest.setUnloadWay("2");
				}
			}
		});
	}

	/**
	 * Copies each non-empty extra both into the request and into its field, so values not
	 * re-entered still reach the server.
	 */
	private void initData() {
		String deliveryId = getIntent().getStringExtra("deliveryId");
		updateStatusRequest.setDeliveryId(deliveryId);
		String unloadWay = getIntent().getStringExtra("unloadWay");
		if (!TextUtils.isEmpty(unloadWay)) {
			updateStatusRequest.setUnloadWay(unloadWay);
			if (TextUtils.equals(unloadWay, "0"))
				rb_car0.setChecked(true);
			if (TextUtils.equals(unloadWay, "1"))
				rb_car1.setChecked(true);
			if (TextUtils.equals(unloadWay, "2"))
				rb_car2.setChecked(true);
		}
		String grossWeight = getIntent().getStringExtra("grossWeight");
		if (!TextUtils.isEmpty(grossWeight)) {
			updateStatusRequest.setGrossWeight(grossWeight);
			et_mao.setText(StringUtils.subZeroAndDot(grossWeight));
		}
		String carWeight = getIntent().getStringExtra("carWeight");
		if (!TextUtils.isEmpty(carWeight)) {
			updateStatusRequest.setCarWeight(carWeight);
			et_pi.setText(StringUtils.subZeroAndDot(carWeight));
		}

		String weight = getIntent().getStringExtra("weight");
		if (!TextUtils.isEmpty(weight)) {
			updateStatusRequest.setWeight(weight);
			et_jing.setText(StringUtils.subZeroAndDot(weight));
		}
		String picUrl = getIntent().getStringExtra("picUrl");
		if (!TextUtils.isEmpty(picUrl)) {
			updateStatusRequest.setPicUrl(picUrl);
			String url = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picUrl;
			Glide.with(MyApplication.getAppContext()).load(url).into(iv_pic);
		}
		// Fixed picture type and status sent with every submission from this screen.
		updateStatusRequest.setPicType("1");
		updateStatusRequest.setStatus("30");
	}

	@OnClick({R.id.tv_smds, R.id.iv_pic, R.id.tv_commit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_smds:
				//扫描地磅
				if (!CommonUtil.jurisductionCamera((Activity) mContext))
					ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 0x01);
				else {
					Intent intent = new Intent(mContext, CaptureActivity.class);
					intent.putExtra("type", "confirmload");
					startActivity(intent);
				}
				break;
			case R.id.iv_pic:
				// Request code 0 is later handed back to photoAlbumFactory in onActivityResult.
				photoAlbumFactory.show(this, 0);
				break;
			case R.id.tv_commit:
				check();
				break;
		}
	}

	/**
	 * On success posts five refresh events so other screens reload, then closes; an error is
	 * ignored and the screen stays open.
	 */
	private void commit() {
		ApiRef.getDefault().truckLoad(CommonUtil.getRequestBody(updateStatusRequest)).compose(RxSchedulers.<BaseResposeBean>io_main())
				.subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
					@Override
					protected void _onNext(BaseResposeBean baseResposeBean) {
						CommonUtil.showSingleToast("提交成功!");
						RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");
						RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
						RxBus.getInstance().post("REFRESH_IS_TRANSPORT", "");//刷新是否允许转运状态
						RxBus.getInstance().post("REFRESH_HOME_PAGE", "");//刷新首页接口状态
						RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
						finish();
					}

					@Override
					protected void _onError(String message) {
					}
				});
	}

	private void commit2() {
		finish();
	}


	@Override
	public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick is uploaded; the local path may still be null if the factory
		// cannot resolve one.
		if (resultCode == RESULT_OK) {
			final String localPath = photoAlbumFactory.onActivityResult(requestCode, resultCode, data);
			if (localPath != null) {
				UploadImageUtils.Upload(localPath, new UploadImageUtils.uploadListener() {
					@Override
					public void onSuccess(String path) {
						// Clearing the URI first makes the ImageView reload even when the new file
						// has the same URI as the last one.
						iv_pic.setImageURI(null);
						iv_pic.setImageURI(Uri.fromFile(new File(localPath)));
						// The server path, not the local file, is what the request carries; a
						// failed upload leaves any earlier picUrl in place.
						updateStatusRequest.setPicUrl(path);
					}

					@Override
					public void onFail(String message) {
						CommonUtil.showSingleToast("上传失败，请重新上传");
					}
				});

			}
		}
	}

	/**
	 * Validates in display order and stops at the first problem with a toast; commit() is reached
	 * only when every check for the current publish type passes.
	 */
	private void check() {
		if (mBean == null) {
			return;
		}
		// Publish type "1" needs only a positive net weight and an uploaded photo.
		if (TextUtils.equals(mBean.getPublishType(), "1")) {
			if (TextUtils.isEmpty(et_jing.getText().toString().trim())) {
				CommonUtil.showSingleToast("请输入净重!");
				return;
			}
			if(!et_jing.getText().toString().trim().endsWith(".") && Double.valueOf(et_jing.getText().toString().trim())<=0){
				CommonUtil.showSingleToast("净重必须大于0!");
				return;
			}
			if (et_jing.getText().toString().trim().endsWith(".")) {
				CommonUtil.showSingleToast("净重输入有误!");
				return;
			}
			updateStatusRequest.setWeight(et_jing.getText().toString().trim());
			if (updateStatusRequest.getPicUrl() == null) {
				CommonUtil.showSingleToast("请上传磅单!");
				return;
			}
			commit();
		} else {
			// Pound number and receiving unit are optional and sent only when a scan supplied
			// them.
			if (!TextUtils.isEmpty(tv_wbbdh.getText().toString().trim())) {
				updateStatusRequest.setOutPoundNum(tv_wbbdh.getText().toString().trim());
			}
			if (!TextUtils.isEmpty(unit)) {
				updateStatusRequest.setOutPoundReceiver(unit);
			}
			if (updateStatusRequest.getUnloadWay() == null) {
				CommonUtil.showSingleToast("请确认车辆类型!");
				return;
			}
			if (TextUtils.isEmpty(et_pi.getText().toString().trim())) {
				CommonUtil.showSingleToast("请输入皮重!");
				return;
			}
			// A value ending in "." skips the positive test and is caught by the next check
			// instead.
			if(!et_pi.getText().toString().trim().endsWith(".") && Double.valueOf(et_pi.getText().toString().trim())<=0){
				CommonUtil.showSingleToast("皮重必须大于0!");
				return;
			}
			if (et_pi.getText().toString().trim().endsWith(".")) {
				CommonUtil.showSingleToast("皮重输入有误!");
				return;
			}
			if (TextUtils.isEmpty(et_mao.getText().toString().trim())) {
				CommonUtil.showSingleToast("请输入毛重!");
				return;
			}
			if(!et_mao.getText().toString().trim().endsWith(".") && Double.valueOf(et_mao.getText().toString().trim())<=0){
				CommonUtil.showSingleToast("毛重必须大于0!");
				return;
			}
			if (et_mao.getText().toString().trim().endsWith(".")) {
				CommonUtil.showSingleToast("毛重输入有误!");
				return;
			}
			// Gross, tare and net are copied into the request as they pass validation.
			updateStatusRequest.setGrossWeight(et_mao.getText().toString().trim());
			updateStatusRequest.setCarWeight(et_pi.getText().toString().trim());
			if (TextUtils.isEmpty(et_jing.getText().toString().trim())) {
				CommonUtil.showSingleToast("请输入净重!");
				return;
			}
			if(Double.valueOf(et_jing.getText().toString().trim())<=0){
				CommonUtil.showSingleToast("净重必须大于0!");
				return;
			}
			if (et_jing.getText().toString().trim().endsWith(".")) {
				CommonUtil.showSingleToast("净重输入有误!");
				return;
			}
			updateStatusRequest.setWeight(et_jing.getText().toString().trim());
			if (updateStatusRequest.getPicUrl() == null) {
				CommonUtil.showSingleToast("请上传磅单!");
				return;
			}
			// Tare above net, e.g. tare 20 and net 15, asks for confirmation before sending;
			// otherwise it submits at once.
			if (Double.valueOf(et_pi.getText().toString().trim()) > Double.valueOf(et_jing.getText().toString().trim())) {
				final SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
				builder.setContent("皮重（" + et_pi.getText().toString().trim() + "吨）" + ">净重（" + et_jing.getText().toString().trim() + "吨），是否正确？");
				// The button that confirms and submits is placed in the negative slot, the one
				// that cancels in the positive slot.
				builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 点击“确定”后的操作
						dialog.dismiss();
						commit();
					}
				});
				builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//  点击“取消”后的操作
						dialog.dismiss();
					}
				});
				builder.create().show();
			} else {
				commit();

			}
		}
	}
}
