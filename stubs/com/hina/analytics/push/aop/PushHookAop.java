// Stand-in for the analytics SDK's PushHookAop: push tracking hooks, no-ops here.
package com.hina.analytics.push.aop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PushHookAop {
    private PushHookAop() {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object target, Intent intent) {
    }
}
