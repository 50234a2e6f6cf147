/*
 * Builds a vertical compound view from the float_ball_item layout, holding an image that spins
 * forever and a marquee text line, and forwards taps on its root layout to a registered listener.
 * The animation starts during construction, so the ball turns as soon as the view exists;
 * setMarqueeText works only after init has found the text view, which the constructor guarantees.
 */
package com.brivofen.kuka.function.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;

/**
 * 悬浮球view
 */
public class FloatBallView extends LinearLayout {
    private MarqueeTextView marqueeTextView;
    /**
     * May stay null; the click handler checks before calling it, so a tap with no listener is only
     * tracked.
     */
    private OnFloatBallClickListener floatBallClickListener;

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        floatBallClickListener = listener;
    }

    public FloatBallView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public void setMarqueeText(String text) {
        marqueeTextView.setText(text);
    }
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this view with attach set to true makes the inflated children direct children of
        // this LinearLayout, and the returned root is this view itself.
        View root = inflater.inflate(R.layout.float_ball_item, this, true);
        RelativeLayout rlRoot = root.findViewById(R.id.rlRoot);
        View ballImage = root.findViewById(R.id.ball_image);
        marqueeTextView = root.findViewById(R.id.marquee_text);
        initFloatBall(ballImage);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (floatBallClickListener != null) {
                    floatBallClickListener.onFloatBallClick();
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        this.setOrientation(LinearLayout.VERTICAL);
    }

    private void initFloatBall(View ballImage) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ballImage, "rotation",
                0f, 360f);
        // One full turn every 10 seconds; a null interpolator makes the animator move linearly, so
        // the speed stays constant across endless repeats.
        rotationAnimator.setDuration(10000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(null);
        rotationAnimator.start();
    }
}
