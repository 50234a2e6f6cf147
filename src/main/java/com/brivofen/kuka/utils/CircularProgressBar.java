/*
 * Draws a static loading mark. The constructor sets up two stroke paints of the same width once.
 * onDraw insets an oval so that the stroke fits inside the view, draws the full grey ring, and
 * then draws a round-capped blue arc over it.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round loading mark: a light ring with a blue quarter arc on it.
 */
public class CircularProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, for example 12px at density 3.0; both paints use it so that the arc lies
        // exactly on the ring.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#2E8FFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so insetting by half keeps it inside the view: a
        // 48px view with a 12px stroke draws the oval from 6 to 42.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, ringPaint);
        // The arc starts at -90, the top, and sweeps 90 degrees clockwise to the right side.
        // useCenter false draws only the arc, not a wedge.
        canvas.drawArc(oval, -90, 90, false, arcPaint);
    }
}
