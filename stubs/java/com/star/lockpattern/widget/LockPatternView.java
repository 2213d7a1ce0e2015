// Stand-in for star LockPatternView: a 3x3 dot grid; the dots a finger passes over form the pattern.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode mode = DisplayMode.DEFAULT;
    private OnPatternListener listener;
    private boolean drawing;
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            pattern.clear();
            mode = DisplayMode.DEFAULT;
            invalidate();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setPattern(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void postClearPatternRunnable(long delayMillis) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearRunnable);
    }

    /** Draws the pattern of the given cell indexes (row * 3 + column), as a finger would. */
    public void performPattern(int... indexes) {
        start();
        for (int i : indexes) add(Cell.of(i / 3, i % 3));
        finish();
    }

    private void start() {
        pattern.clear();
        mode = DisplayMode.DEFAULT;
        if (listener != null) listener.onPatternStart();
    }

    private void add(Cell cell) {
        if (!pattern.contains(cell)) pattern.add(cell);
    }

    private void finish() {
        drawing = false;
        invalidate();
        if (listener != null) listener.onPatternComplete(new ArrayList<>(pattern));
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int column) {
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (row + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) finish();
                return true;
        }
        float s = cellSize();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                if (Math.hypot(event.getX() - centerX(c), event.getY() - centerY(r)) < s / 3) add(Cell.of(r, c));
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = cellSize();
        int color = mode == DisplayMode.ERROR ? Color.rgb(0xF4, 0x33, 0x3C) : Color.rgb(0, 158, 211);
        paint.setStrokeWidth(s / 20);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                paint.setStyle(pattern.contains(Cell.of(r, c)) ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(pattern.contains(Cell.of(r, c)) ? color : Color.LTGRAY);
                canvas.drawCircle(centerX(c), centerY(r), s / 6, paint);
            }
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
    }

    public static class Cell {
        private static final Cell[] CELLS = new Cell[9];
        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * There is no range check here. The library rejects a row or column outside 0 to 2 with an
         * IllegalArgumentException, but this stub fails only when row * 3 + column falls outside 0
         * to 8. For example, of(0, 3) quietly returns the cell at index 3.
         */
        public static synchronized Cell of(int row, int column) {
            int i = row * 3 + column;
            if (CELLS[i] == null) CELLS[i] = new Cell(row, column);
            return CELLS[i];
        }

        public int getIndex() {
            return row * 3 + column;
        }
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }
}
