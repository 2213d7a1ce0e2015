// Stand-in for QMUI's QMUIProgressBar: a circular progress ring with generated centre text.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    private int value;
    private int maxValue = 100;
    private QMUIProgressBarTextGenerator textGenerator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator textGenerator) {
        this.textGenerator = textGenerator;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgress(int progress) {
        value = progress;
        invalidate();
    }

    public String getText() {
        return textGenerator == null ? null : textGenerator.generateText(this, value, maxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 8dp stroke and the grey, blue and dark text colours are fixed here, so styling given
        // in the layout attributes has no effect, unlike the library, which reads its colours and
        // stroke width from those attributes.
        float stroke = getResources().getDisplayMetrics().density * 8;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0, 158, 211));
        canvas.drawArc(oval, -90, maxValue <= 0 ? 0 : 360f * Math.min(value, maxValue) / maxValue, false, paint);
        String text = getText();
        if (text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(size / 5);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }
}
