/*
 * Draws a solid line along the bottom edge of its own view for the navigator's indicator slot.
 * setLineColor changes the paint color and requests a redraw.
 */
package com.brivofen.kuka.function.setting.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 导航栏底部的指示线，颜色由 setLineColor 设置
 */
public class CustomIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 指示线高度 3dp
    private final float mLineHeight;

    public CustomIndicator(Context context) {
        super(context);
        // The height is converted to pixels once. For example, at density 2.0 the line is 6 px
        // tall.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the view's own bounds are used, so the line spans whatever width the view is laid
        // out with.
        canvas.drawRect(0, getHeight() - mLineHeight, getWidth(), getHeight(), mPaint);
    }
}
