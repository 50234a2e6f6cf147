/*
 * Shows a popup anchored to a view that displays a run time split into hours and minutes, with
 * open and close buttons. The run time text is parsed once when the content is set up; if it does
 * not match, both fields show "0". Each button forwards to its callback method when a callback is
 * set and then dismisses.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.AttachPopupView;
import com.brivofen.kuka.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatBallPopup extends AttachPopupView {
    public FloatBallPopup(@NonNull Context context, String runTime, FloatBallCallBack callBack) {
        super(context);
        this.runTime = runTime;
        this.callBack = callBack;
    }


    private FloatBallCallBack callBack;
    /**
     * Must be non-null, since Pattern.matcher throws a NullPointerException on null input.
     */
    private String runTime;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_float_ball;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // A null result means no match, and both views below fall back to "0".
        String[] hourAndMinute = getHourMin(this.runTime);

        TextView tv_hour = this.findViewById(R.id.tv_hour);
        TextView tv_minute = this.findViewById(R.id.tv_minute);

        tv_hour.setText(hourAndMinute == null ? "0" : hourAndMinute[0]);
        tv_minute.setText(hourAndMinute == null ? "0" : hourAndMinute[1]);

        this.findViewById(R.id.layout_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        // The callback runs before dismiss; with no callback the button only dismisses.
        this.findViewById(R.id.btn_open).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.openClickListener();
            }
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });

        this.findViewById(R.id.btn_close).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.closeClickListener();
            }
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
        });


    }

    // Extracts hour and minute from text like "3时20分"; null when it doesn't match
    private String[] getHourMin(String runTime) {
        // Digits are taken as written without padding or range checks, so "ran 12时75分" yields "12"
        // and "75"; find takes only the first match anywhere in the text.
        String pattern = "(\\d+)时(\\d+)分";

        Pattern compiledPattern = Pattern.compile(pattern);

        Matcher matcher = compiledPattern.matcher(runTime);

        if (matcher.find()) {
            String hour = matcher.group(1);
            String minute = matcher.group(2);
            // These debug lines go to standard output, not to Log.
            System.out.println("Hour: " + hour);
            System.out.println("Minute: " + minute);
            return new String[]{hour, minute};
        } else {
            System.out.println("No match found.");
            return null;
        }
    }

}
