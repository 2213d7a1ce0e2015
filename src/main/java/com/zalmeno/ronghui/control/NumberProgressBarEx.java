/*
 * Horizontal progress bar that paints its whole-number percentage centred over the bar after the
 * normal drawing.
 */
package com.zalmeno.ronghui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，中间显示百分比
 */
public class NumberProgressBarEx extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBarEx(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style makes the bar horizontal even
        // when the layout sets no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.parseColor("#009ed3"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates: progress 37 of 80 gives 3700 / 80 = 46, and a max of 0 shows
        // 0%.
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        // Ascent is negative, so this puts the text's vertical centre on the view's centre; height
        // 40, ascent -11 and descent 3 give 20 + 4 = 24.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
