/*
 * Small helpers for screen width, image URIs, countdown splitting, shrinking the first character
 * and the token-expiry check.
 */
package com.belvanex.mall.utils;

import android.content.Context;
import android.net.Uri;
import android.text.*;
import android.text.style.RelativeSizeSpan;

import com.belvanex.mall.http.base.SPMobileHttptRequest;

public class SPUtils {
	public static int getWindowWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static Uri getImageUri(Context context, String path) {
		// Paths starting with "http" are kept as they are; any other path, such as "/img/a.jpg",
		// gets BASE_URL in front.
		return Uri.parse(path.startsWith("http") ? path : SPMobileHttptRequest.BASE_URL + path);
	}

	public static Long[] getTimeCut(long start, long end) {
		// Negative spans clamp to zero. For example, 90061 seconds splits into 1 day, 1 hour, 1
		// minute and 1 second.
		long cut = Math.max(0, end - start);
		return new Long[]{cut / 86400, cut % 86400 / 3600, cut % 3600 / 60, cut % 60};
	}

	public static SpannableString getFirstCharScale(Context context, String text) {
		SpannableString spannable = new SpannableString(text);
		// The span covers index 0 to 1, so the text must have at least one character.
		spannable.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	//服务器以 -100 回答未签发或过期的 token
	public static boolean isTokenExpire(int errorType) {
		return errorType == -100;
	}
}
