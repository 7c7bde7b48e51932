/*
 * A text view that acts as a button to request a verification code by email or SMS. Each request
 * packs its fields into a map, which buildParams turns into a URL-encoded JSON string. The view is
 * disabled and greyed while the request runs. On success it stores the returned id and starts a
 * 60-second countdown shown in its text, re-enabling only when the countdown ends. On failure it
 * toasts the error and restores the idle state at once.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

public class SentCodeTextView extends TextView {

	private String codeId;

	public SentCodeTextView(Context context) {
		super(context);
	}

	public SentCodeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SentCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	/**
	 * Returns null for a null or empty map, and also when JSON or URL encoding throws, after
	 * printing the trace. Every non-empty map is cleared before returning, so callers cannot reuse
	 * its entries.
	 */
	protected String buildParams(Map<String, String> map) {
		String param = null;
		if (map != null && map.size() > 0) {
			try {
				String str = JsonHelper.toJson(map);
				param = UrlEncoder.encode(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
			map.clear();
		}
		return param;
	}

	/**
	 * Inner, non-static timer, so its callbacks change the enclosing view's label, colour and
	 * enabled state.
	 */
	public class SendCodeTimer extends CountDownTimer {

		public SendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The countdown's end is the only point after a success where the view is enabled
			// again.
			setEnabled(true);
			setText("发送验证码");
			setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_33));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates the remaining time, so 59999 ms shows as 59.
			SentCodeTextView.this.setText("已发送(" + millisUntilFinished / 1000 + ")");
		}
	}

	public void sendEmailCode(String email) {
		// Disabling before the call stops repeated taps from sending a second request while one is
		// pending.
		setEnabled(false);
		setText("发送中...");
		setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_aa));
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("email", email);

		// Uses getService(20), unlike the SMS path, which uses the default service.
		ApiClient.getService(20).sendEmailCode(buildParams(paramsMap))
				.compose(SchedulerProvider.applySchedulers())
				.subscribe(new ApiObserver<String>(getContext()) {
					@Override
					protected void onFailure(String error) {
						ToastUtil.show(SentCodeTextView.this.getContext(), error);

						// Restores the same enabled state, colour and label that the timer's
						// onFinish sets, so the user can retry.
						setEnabled(true);
						setTextColor(ContextCompat.getColor(SentCodeTextView.this.getContext(), R.color.color_black_33));
						setText("发送验证码");
					}

					@Override
					protected void onSuccess(String id) {
						// Each success overwrites the previous id and starts a fresh 60 s timer
						// that ticks once per second.
						codeId = id;
						new SendCodeTimer(60 * 1000, 1000).start();
					}
				});

	}

	/**
	 * Follows the same flow as the email request, but sends the type and mobile number fields.
	 */
	public void sendSmsCode(String type, String mobileNum) {
		//处理重复点
		setEnabled(false);
		setText("发送中...");
		setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_aa));
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("type", type);
		paramsMap.put("mobileNum", mobileNum);

		ApiClient.getDefaultService().sendSmsCode(buildParams(paramsMap))
				.compose(SchedulerProvider.applySchedulers())
				.subscribe(new ApiObserver<String>(getContext()) {
					@Override
					protected void onFailure(String error) {
						ToastUtil.show(SentCodeTextView.this.getContext(), error);

						setEnabled(true);
						setTextColor(ContextCompat.getColor(SentCodeTextView.this.getContext(), R.color.color_black_33));
						setText("发送验证码");
					}

					@Override
					protected void onSuccess(String id) {
						codeId = id;
						new SendCodeTimer(60 * 1000, 1000).start();
					}
				});
	}

	/**
	 * Null until a request succeeds; afterwards, the id from the most recent success.
	 */
	public String getCodeId() {
		return codeId;
	}
}
