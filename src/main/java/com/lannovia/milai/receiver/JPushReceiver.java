/*
 * Receives JPush broadcasts and logs registration ids and notification events. When a notification
 * is opened, it routes the user to a screen chosen by a type field in the notification's extra
 * JSON. onReceive branches on the intent action, and only the opened-notification action calls
 * openNotification, which parses the extra, checks that the app is running, and then starts an
 * activity or posts an EventBus event. Custom messages are received but ignored.
 */
package com.lannovia.milai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lannovia.milai.app.AppManager;
import com.lannovia.milai.ui.mine.account.AccountActivity;
import com.lannovia.milai.ui.mine.coupon.CouponActivity;
import com.lannovia.milai.ui.mine.news.NewsActivity;
import com.lannovia.milai.ui.mine.order.OrderActivity;
import com.lannovia.milai.ui.mine.team.MyTeamActivity;
import com.lannovia.milai.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Actions are compared as literal strings, so any other action falls through every branch
        // and does nothing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.i(TAG, "[PushReceiver] 接收Registration ID : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            {
                //不处理消息
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "[PushReceiver] 用户接受到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "[PushReceiver] 用户点击打开了通知");

            openNotification(context, bundle);
        }
    }

    private void openNotification(Context context, Bundle bundle) {
        // The extra is read as a JSON string. Any exception while parsing it or starting an
        // activity is caught below and only logged.
        String json = bundle.getString("cn.jpush.android.EXTRA");
        try {
            int type = JsonUtil.getFieldIntValue(json, "type");// Extra是根据推送消息中自定义传递的参数
            Log.d(TAG, type + "");

            AppManager.getAppManager();
            // If the app is not running, opening the notification does nothing beyond logging.
            if (AppManager.isAppRunning(context)) {
                Intent intent;
                // Types 1, 2, 3, 5 and 6 each open one screen, and type 4 posts the string "2" on
                // the default EventBus instead; any other value is ignored. For example, type 5
                // opens the account balance screen.
                switch (type) {
                    case 1:// 消息
                        intent = new Intent(context, NewsActivity.class);
                        // The flag is needed because a receiver's context is not an Activity, and
                        // Android refuses startActivity from such a context without a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 2:// 订单物流
                        intent = new Intent(context, OrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 3:// 我的团队
                        intent = new Intent(context, MyTeamActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 4:
                        EventBus.getDefault().post("2");
                        break;
                    case 5:// 账户余额
                        intent = new Intent(context, AccountActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 6:// 优惠券
                        intent = new Intent(context, CouponActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
        }
    }
}
