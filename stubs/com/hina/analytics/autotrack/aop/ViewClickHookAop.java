// Stand-in for the analytics SDK's ViewClickHookAop: click tracking hooks, no-ops here.
package com.hina.analytics.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

public final class ViewClickHookAop {
    private ViewClickHookAop() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }
}
