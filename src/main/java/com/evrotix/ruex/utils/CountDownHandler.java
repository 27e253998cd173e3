package com.evrotix.ruex.utils;

import android.os.Handler;
import android.os.Message;

/**
 *CountDownHandler类
 */
public class CountDownHandler extends Handler {
	protected static final int COUNT_DOWN_START = 0; // 倒计时开始
	protected static final int COUNT_DOWN_STOP = 1; // 倒计时停止

	/**
	 * 总时间
	 */
	int totalSeconds;
	/**
	 * 间隔时间
	 */
	int intervalSeconds;
	/**
	 * 临时时间
	 */
	int tempSeconds;

	/**
	 * 构造方法
	 *
	 * @param totalSeconds
	 *            总时间
	 * @param intervalSeconds
	 *            间隔时间
	 */
	public CountDownHandler(int totalSeconds, int intervalSeconds) {
		this.totalSeconds = totalSeconds;
		this.intervalSeconds = intervalSeconds;
		tempSeconds = totalSeconds;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case COUNT_DOWN_START:
				// The counter is decremented before the check. With totalSeconds 3, onTick gets 2
				// then 1, and the third message calls onFinished.
				tempSeconds--;
				if (tempSeconds > 0) {
					Message msgTemp = this.obtainMessage(COUNT_DOWN_START);
					// sendMessageDelayed takes milliseconds, so intervalSeconds is used as a
					// millisecond count.
					sendMessageDelayed(msgTemp, intervalSeconds);
					onTick(tempSeconds);
				} else {
					onFinished();
					// The counter is reset so the same handler can be started again.
					tempSeconds = totalSeconds;
				}
				break;
			case COUNT_DOWN_STOP:
				// STOP removes the queued START message and resets the counter.
				removeMessages(COUNT_DOWN_START);
				tempSeconds = totalSeconds;
				break;
		}
	}

	/**
	 * 倒计时完成回调
	 */
	protected void onFinished() {

	}

	/**
	 * 每单位时间回调
	 *
	 * @param millisUntilFinished
	 *            剩余时间
	 */
	protected void onTick(int millisUntilFinished) {

	}
}
