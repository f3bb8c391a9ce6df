/*
 * Runs an Alipay payment and reports success or failure on the main thread. setActivity must come
 * first, because it stores the activity and builds the main-looper handler that pay later posts
 * to. pay calls the blocking PayTask.payV2 on a new thread and sends the result map back as a
 * message, which the handler turns into a callback.
 */
package com.cl.idaike.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cl.library.utils.LogUtil;

import java.util.Map;

public class ZfbPayUtils {

    private Activity mActivity;
    private Handler mHandler;
    /**
     * Tags the payment-result message so the handler can tell it apart from other messages.
     */
    private final static int SDK_PAY_FLAG = 11;

    public void setActivity(Activity activity, ALipayCallback cb) {
        this.mActivity = activity;
        setHandle(activity, cb);
    }

    public interface ALipayCallback {

        void error();

        void success();
    }

    private void setHandle(Activity activity, ALipayCallback cb) {
        // Bound to the main looper, so the callbacks run on the UI thread even though the payment
        // ran on a worker thread.
        mHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                LogUtil.i("wy", "handmessage" + msg.what);
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        LogUtil.i("wy", "SDK_PAY_FLAG" + msg.what);
                        @SuppressWarnings("unchecked")

                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        // Only a status of 9000 counts as success; any other status, including
                        // null, calls error.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            cb.success();
                        } else {
                            cb.error();
                        }
                    }
                    default: {
                        LogUtil.i("wy", "default" + msg.what);
                        break;
                    }
                }


            }

        };
    }

    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts a new thread, because payV2 blocks until the payment flow ends.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
