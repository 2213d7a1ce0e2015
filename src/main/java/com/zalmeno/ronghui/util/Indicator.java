/*
 * Draws a bar one third of the view's width whose left edge follows the pager. scroll stores the
 * offset and requests a redraw, and onDraw paints the bar at that offset across the full height.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页签下划线：随 ViewPager 滑动移动（三个页签等分宽度）
 */
public class Indicator extends View {

    private static final int TAB_COUNT = 3;
    private final Paint paint = new Paint();
    private float offset;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#009ed3"));
    }

    public void scroll(int position, float positionOffset) {
        // For width 900, position 1 and positionOffset 0.5, the offset is (1.5 × 900) / 3 = 450
        // px.
        offset = (position + positionOffset) * getWidth() / TAB_COUNT;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) TAB_COUNT;
        canvas.drawRect(offset, 0, offset + w, getHeight(), paint);
    }
}
