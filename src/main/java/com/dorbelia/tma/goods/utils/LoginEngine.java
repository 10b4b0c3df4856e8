/*
 * Saves the login name, fetches the current user's profile, caches the profile fields through
 * SPUtils, and opens the home screen for the user type. "1"/"GR" leads to MainActivity, or to
 * ContraintLiveActivity when LiveChannelUtil reports a channel to show. "2"/"JJR" and "3"/"GS"
 * open AgentMainActivity, and an empty or unknown type opens LoginActivity. On a request error the
 * same routing runs without caching the profile, and IF_ADMIN is set to "N". autoLogin calls login
 * only when the stored token set, user type and login name are all non-empty.
 */
package com.dorbelia.tma.goods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.UserInfoResponse;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.dirverui.MainActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.ContraintLiveActivity;

import java.util.HashSet;

public class LoginEngine {
	public void login(Context mContext,String userType,String userName){
		// Stored before the request so the name survives a failed request; on success it is
		// replaced by the server's login name when that is non-empty.
		SPUtils.put("LOGIN_NAME", userName);
		ApiRef.getDefault()
				.getUserInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
				.compose(RxSchedulers.io_main())
				.subscribe(new RxSubscriber<UserInfoResponse>(mContext, false) {
					@Override
					protected void _onError(String message) {
						super._onError(message);
						SPUtils.put("IF_ADMIN", "N");
						Intent intent;
						if (TextUtils.isEmpty(userType)) {
							intent = new Intent(mContext, LoginActivity.class);
							// Clearing USER_TYPE makes the next autoLogin go straight to
							// LoginActivity.
							SPUtils.put("USER_TYPE", "");
						} else if (userType.equals("1")|userType.equals("GR")) {
							SPUtils.put("USER_TYPE", "GR");
							intent = new Intent(mContext, MainActivity.class);
						} else if (userType.equals("2")|userType.equals("JJR")) {
							SPUtils.put("USER_TYPE", "JJR");
							intent = new Intent(mContext, AgentMainActivity.class);
						} else if (userType.equals("3")|userType.equals("GS")) {
							SPUtils.put("USER_TYPE", "GS");
							intent = new Intent(mContext, AgentMainActivity.class);
						} else {
							// An unrecognised type opens the login screen and leaves any earlier
							// USER_TYPE in place.
							intent = new Intent(mContext, LoginActivity.class);
						}
						mContext.startActivity(intent);
					}

					@Override
					protected void _onNext(UserInfoResponse userInfoResponse) {
						Intent intent;
						if (!TextUtils.isEmpty(
								userInfoResponse.getData().getLoginName()))
							SPUtils.put("LOGIN_NAME", userInfoResponse.getData().getLoginName());
						if (!TextUtils.isEmpty(
								userInfoResponse.getData().getLoginId()))
							SPUtils.put("LOGIN_ID", userInfoResponse.getData().getLoginId());
						// Stored even when empty, unlike the login name and login id above, so an
						// empty value overwrites an earlier domain.
						SPUtils.put("ossDomain",userInfoResponse.getData().getOssDomain());
						//gps调用接口轮询时间
						if(!TextUtils.isEmpty(
								userInfoResponse.getData().getDriverLocationConfig())){
							SPUtils.put("PollingSecGPS",userInfoResponse.getData().getDriverLocationConfig());
						}
						SPUtils.put("DRIVER_NAME", userInfoResponse.getData().getName());
						SPUtils.put("DRIVER_MOBILE", userInfoResponse.getData().getMobile());
						SPUtils.put("IS_SIGNED", userInfoResponse.getData().getSignatureFlag());
						SPUtils.put("itmAgmFlag", userInfoResponse.getData().getItmAgmFlag());
						SPUtils.put("catalogFlag", userInfoResponse.getData().getCatalogFlag());
						// String concatenation turns the flag into text, so a null flag is stored
						// as "null".
						SPUtils.put("IS_XIEYI_CHANGE","" + userInfoResponse.getData().getItmAgmFlag());
						SPUtils.put("ifConcern", userInfoResponse.getData().getIfConcern());  //查看关注的路线权限
						SPUtils.put("PAIDANSTATUS", userInfoResponse.getData().getAutoAssignSwitch());//自动分单开关
						// "0" stores false, any other non-empty value stores true, and an empty or
						// null value keeps the earlier IfSpecial setting.
						if (!TextUtils.isEmpty(userInfoResponse.getData().getIfSpecialCase())) {
							if (userInfoResponse.getData().getIfSpecialCase().equals("0")) {
								SPUtils.put("IfSpecial", false);
							} else {
								SPUtils.put("IfSpecial", true);
							}
						}

						// Only "1" grants admin; every other value stores "N".
						if (userInfoResponse.getData().getAdminFlag().equals("1")) {
							SPUtils.put("IF_ADMIN", "Y");
						} else {
							SPUtils.put("IF_ADMIN", "N");
						}
						if (!TextUtils.isEmpty(
								userInfoResponse.getData().getUserId())) {
							SPUtils.put("USER_ID", userInfoResponse.getData().getUserId());
						}

						if (TextUtils.isEmpty(userType)) {
							intent = new Intent(mContext, LoginActivity.class);
							SPUtils.put("USER_TYPE", "");
							mContext.startActivity(intent);
						} else if (userType.equals("1")|userType.equals("GR")) {
							SPUtils.put("USER_TYPE", "GR");
							// Driver routing waits for LiveChannelUtil's answer; when it reports a
							// channel to show, its content travels to ContraintLiveActivity as the
							// "channelContent" extra.
							LiveChannelUtil.getInstance(mContext).liveChannelShow(new LiveChannelUtil.ChannelShowCallBack() {
								@Override
								public void ChannelShowResult(boolean ifShow, final String content) {
									if(ifShow) {
										Intent contraIntent = new Intent(mContext, ContraintLiveActivity.class);
										contraIntent.putExtra("channelContent", content);
										mContext.startActivity(contraIntent);
									}else {
										Intent contraIntent = new Intent(mContext, MainActivity.class);
										mContext.startActivity(contraIntent);
									}
								}
							});

						} else if (userType.equals("2")|userType.equals("JJR")) {
							SPUtils.put("USER_TYPE", "JJR");
							intent = new Intent(mContext, AgentMainActivity.class);
							mContext.startActivity(intent);
						} else if (userType.equals("3")|userType.equals("GS")) {
							SPUtils.put("USER_TYPE", "GS");
							intent = new Intent(mContext, AgentMainActivity.class);
							mContext.startActivity(intent);
						} else {
							intent = new Intent(mContext, LoginActivity.class);
							mContext.startActivity(intent);
						}
						// Runs after every type branch, including the empty-type one, using the
						// login name from the response.
						TigerTallyAPI.setAccount(userInfoResponse.getData().getLoginName());
					}
				});
	}

	public void autoLogin(Context mContext){
		// The tokens are kept under "tk" as a HashSet; the cast relies on that stored type.
		HashSet<String> tokens = (HashSet<String>) SPUtils.get("tk", new HashSet<String>());
		if (tokens.isEmpty()) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
			// Only an Activity context can be finished; any other context just starts the login
			// screen.
			if (mContext instanceof Activity) {
				((Activity) mContext).finish();
			}
		} else {
			if (TextUtils.isEmpty((String) SPUtils.get("USER_TYPE", ""))) {
				mContext.startActivity(new Intent(mContext, LoginActivity.class));
				if (mContext instanceof Activity) {
					((Activity) mContext).finish();
				}
			} else {
				if (TextUtils.isEmpty((String) SPUtils.get("LOGIN_NAME", ""))) {
					mContext.startActivity(new Intent(mContext, LoginActivity.class));
					if (mContext instanceof Activity) {
						((Activity) mContext).finish();
					}
				} else {
					// Feeds the stored type and name back into login, which stores LOGIN_NAME
					// again before the request.
					login(mContext,(String) SPUtils.get("USER_TYPE", ""),(String) SPUtils.get("LOGIN_NAME", ""));
				}
			}
		}
	}
}
