/*
 * Static helpers for the chat SDK. They check files against the size limit and allowed extensions
 * in UploadParamStore, strip HTML tags and quote strings, and build locale strings and UUIDs. They
 * also pick a cache directory, open links in a Custom Tab or in BrowserActivity, and cycle through
 * the job ids in EChatConstants.JOB_BACGROUNDS. checkFileTypeByPath and checkFileTypeByUri only
 * collect a size and a name, then hand both to checkFileType. FileCheckResult turns the returned
 * code into a message.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.FileUtils;
import com.landaria.echatsdk.core.utils.ImageUtils;
import com.landaria.echatsdk.core.utils.LanguageUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.PathUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.ui.browser.normal.BrowserActivity;
import com.landaria.echatsdk.utils.pub.helper.CustomTabActivityHelper;
import com.landaria.echatsdk.utils.pub.helper.chrome.shared.WebviewFallback;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.UUID;

public class EChatUtils2 {

	public static int checkFileTypeByPath(String filePath) {
		long size = FileUtils.getFileLength(filePath);
		return checkFileType(size, filePath);
	}

	public static String stripHtmlTags(String str) {
		// Script and style blocks are removed together with their contents first, so their inner
		// text does not remain once the generic tag pattern drops the other tags.
		String result = str.replaceAll("<script[^>]*?>[\\s\\S]*?<\\/script>", "");
		result = result.replaceAll("<style[^>]*?>[\\s\\S]*?<\\/style>", "");
		result = result.replaceAll("<[^>]+>", "");
		// This removes all whitespace, including spaces between words, so "<p>a b</p>" becomes
		// "ab".
		return result.replaceAll("\\s*|\t|\r|\n", "").trim();
	}

	/**
	 * Wraps data in double quotes and puts a backslash before each double quote that is not
	 * already preceded by one. For example, a"b becomes "a\"b", while a\"b stays a\"b inside the
	 * quotes.
	 */
	public static String quoteString(String data) {
		StringBuffer sb = new StringBuffer(data);
		char[] chars = sb.toString().toCharArray();
		sb.setLength(0);
		sb.append("\"");
		for (int i = 0; i < chars.length; i++) {
			if (i - 1 >= 0 && '\"' == chars[i] && '\\' == chars[i - 1]) {
				sb.append(chars[i]);
			} else {
				if ('\"' == chars[i]) {
					sb.append("\\");
				}
				sb.append(chars[i]);
			}
		}
		sb.append("\"");
		return sb.toString();
	}

	/**
	 * Tries to load the class by name. A missing class gives false and is logged only when debug
	 * control is on.
	 */
	public static final boolean isClassExists(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			if (DebugConfig.isControlDebug()) {
				LogUtils.dTag(TAG, "EChatUtils isClassExists " + className + " : is Null");
			}
			return false;
		}
	}

	public static int checkFileTypeByUri(Context context, Uri selectedFile) {
		String fileName = EChatCoreUtils.queryUriFileName(context, selectedFile);
		long size = EChatCoreUtils.queryUriFileSize(context, selectedFile);
		return checkFileType(size, fileName);
	}

	/**
	 * The checks run in order: a size of -1 gives NOT_EXIST, then the size limit, then the
	 * extension. For example, with a limit of 10, a size of 11 gives OUT_OF_SIZE whatever the
	 * extension is.
	 */
	public static int checkFileType(long size, String filePath) {
		if (size == -1) {
			return FileCheckResult.NOT_EXIST;
		}
		// A size exactly equal to the limit passes this check.
		if (UploadParamStore.getInstance().getFileSizeLimit() < size) {
			return FileCheckResult.OUT_OF_SIZE;
		}
		// Entries are split on commas without trimming, so a space after a comma stays part of
		// that type.
		String[] fileTypes = UploadParamStore.getInstance().getFileTypes().split(",");
		for (String type : fileTypes) {
			// Only the path is lowercased, so types "jpg,png" accept "A.JPG", but an uppercase
			// entry in the list never matches.
			if (filePath.toLowerCase().endsWith("." + type)) {
				return FileCheckResult.LEGAL;
			}
		}
		return FileCheckResult.FORMAT_MISMATCH;
	}

	public static String getLanguageCountry(Context context) {
		Locale locale = LanguageUtils.getContextLanguage(context);
		String country = locale.getCountry();
		String language = locale.getLanguage();
		// English in the United States gives "en-US". A locale with no country gives a trailing
		// dash, such as "en-".
		return language + "-" + country;
	}


	public static String generateUuid() {
		// Produces 32 lowercase hex characters with the dashes removed.
		return UUID.randomUUID().toString().replace("-", "").toLowerCase();
	}

	public static String getCountryCode(Context context) {
		Configuration configuration = context.getResources().getConfiguration();
		// API 24 and later read the first entry of the configuration's locale list. Older versions
		// read the single locale field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return configuration.getLocales().get(0).getCountry();
		} else {
			return configuration.locale.getCountry();
		}
	}

	/**
	 * Prefers the external app cache and uses external storage when that path is empty. It
	 * switches to the internal app cache when the EChat folder cannot be created or any step
	 * throws. The result always ends in the EChat folder name, but the folder is created here only
	 * on the external path.
	 */
	public static String getCachePath() {
		String cachePath = "";
		try {
			if (TextUtils.isEmpty(PathUtils.getExternalAppCachePath())) {
				cachePath = PathUtils.getExternalStoragePath();
			} else {
				cachePath = PathUtils.getExternalAppCachePath();
			}
			File cacheDir = new File(cachePath, "EChat");
			if (!FileUtils.createOrExistsDir(cacheDir)) {
				cachePath = PathUtils.getInternalAppCachePath();
			}
		} catch (Exception e) {
			cachePath = PathUtils.getInternalAppCachePath();
		}

		return cachePath + File.separator + "EChat";
	}

	/**
	 * 有 CustomTabs 时用 Custom Tab 打开链接，否则用 BrowserActivity 打开。
	 */
	public static void openUrl(Activity activity, String url, int toolbarColor, int secondaryColor, int jsParams, long companyId) {
		try {
			// The Custom Tabs class is probed by name so that its absence at runtime leads to
			// BrowserActivity. Any exception while building the tab also falls back to
			// BrowserActivity.
			if (EChatUtils2.isClassExists("android.support.customtabs.CustomTabsIntent")) {

				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

				builder.setToolbarColor(toolbarColor);
				builder.setSecondaryToolbarColor(secondaryColor);

				builder.setCloseButtonIcon(ImageUtils.getBitmap(R.drawable.echat_ic_back));

				builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
				builder.setExitAnimations(activity, android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				CustomTabActivityHelper.openCustomTab(activity, builder.build(), Uri.parse(url), new WebviewFallback());
			} else {
				BrowserActivity.start(activity, url, jsParams, companyId);
			}
		} catch (Exception e) {
			LogUtils.eTag(TAG, e);
			BrowserActivity.start(activity, url, jsParams, companyId);
		}
	}

	/**
	 * Integer codes returned by checkFileType, with a source-retained annotation for marking
	 * parameters that expect them. getMessage maps each code to a localized string and any other
	 * value to "ERROR".
	 */
	public static final class FileCheckResult {
		@Retention(RetentionPolicy.SOURCE)
		public @interface FileCheckResultCode {

		}

		public static final int NOT_EXIST = -1;
		public static final int OUT_OF_SIZE = 0;
		public static final int LEGAL = 1;
		public static final int FORMAT_MISMATCH = 2;

		public static boolean isLegal(@FileCheckResultCode int code) {
			return code == LEGAL;
		}

		public static String getMessage(@FileCheckResultCode int code) {
			switch (code) {
				case NOT_EXIST:
					return Utils.getApp().getApplicationContext().getString(R.string.echat_file_not_exist);
				case OUT_OF_SIZE:
					return Utils.getApp().getApplicationContext().getString(R.string.echat_out_of_file_size);
				case LEGAL:
					return Utils.getApp().getApplicationContext().getString(R.string.echat_file_is_legal);
				case FORMAT_MISMATCH:
					return Utils.getApp().getApplicationContext().getString(R.string.echat_file_format_is_not_match);
				default:
					break;
			}
			return "ERROR";
		}
	}


	public static final String TAG = "EChat_Utils";

	/**
	 * Returns the entry after id in JOB_BACGROUNDS and wraps to the first entry after the last
	 * one. An id of -1, or one not in the array, also gives the first entry. For example, with {a,
	 * b, c}, b gives c and c gives a.
	 */
	public static int getNextJobId(int id) {
		Log.i(TAG, "getJobId: last -> " + id);
		if (id == -1) {
			return EChatConstants.JOB_BACGROUNDS[0];
		} else {
			for (int i = 0; i < EChatConstants.JOB_BACGROUNDS.length; i++) {
				if (id == EChatConstants.JOB_BACGROUNDS[i]) {
					int index = i + 1;
					if (index == EChatConstants.JOB_BACGROUNDS.length) {
						Log.i(TAG, "getJobId: return 0 -> " + EChatConstants.JOB_BACGROUNDS[0]);
						return EChatConstants.JOB_BACGROUNDS[0];
					} else {
						Log.i(TAG, "getJobId: return i + 1 -> " + EChatConstants.JOB_BACGROUNDS[index]);
						return EChatConstants.JOB_BACGROUNDS[index];
					}
				}
			}
		}
		Log.i(TAG, "getJobId: return " + EChatConstants.JOB_BACGROUNDS[0]);
		return EChatConstants.JOB_BACGROUNDS[0];
	}
}
