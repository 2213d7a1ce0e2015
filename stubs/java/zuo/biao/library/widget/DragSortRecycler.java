// Stand-in for zuo.biao.library.widget.DragSortRecycler (ZBLibrary), written from this app's call sites.
package zuo.biao.library.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** Drag a row by its handle view and drop it on another row; reports onItemMoved(from, to). */
public class DragSortRecycler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    private int handleId;
    private OnItemMovedListener listener;
    private int from = RecyclerView.NO_POSITION;
    private float touchY;
    private int grabOffset;
    private int itemHeight;
    private final Paint paint = new Paint();

    public DragSortRecycler() {
        paint.setColor(0x40000000);
    }

    public void setViewHandleId(int id) {
        handleId = id;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        this.listener = listener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (from != RecyclerView.NO_POSITION) {
                    recyclerView.invalidate();
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return from != RecyclerView.NO_POSITION;
        }
        View item = rv.findChildViewUnder(e.getX(), e.getY());
        View handle = item == null ? null : handleId == 0 ? item : item.findViewById(handleId);
        if (handle == null) {
            return false;
        }
        int[] handleAt = new int[2];
        int[] rvAt = new int[2];
        handle.getLocationInWindow(handleAt);
        rv.getLocationInWindow(rvAt);
        float x = e.getX() + rvAt[0] - handleAt[0];
        float y = e.getY() + rvAt[1] - handleAt[1];
        if (x < 0 || y < 0 || x > handle.getWidth() || y > handle.getHeight()) {
            return false;
        }
        from = rv.getChildAdapterPosition(item);
        touchY = e.getY();
        grabOffset = (int) e.getY() - item.getTop();
        itemHeight = item.getHeight();
        rv.invalidate();
        return from != RecyclerView.NO_POSITION;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (from == RecyclerView.NO_POSITION) {
            return;
        }
        touchY = e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            View target = rv.findChildViewUnder(rv.getWidth() / 2f, touchY);
            int to = target == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(target);
            if (action == MotionEvent.ACTION_UP && to != RecyclerView.NO_POSITION && to != from && listener != null) {
                listener.onItemMoved(from, to);
            }
            from = RecyclerView.NO_POSITION;
        }
        rv.invalidate();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Shades the dragged row's place under the finger. */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (from != RecyclerView.NO_POSITION) {
            float top = touchY - grabOffset;
            c.drawRect(0, top, parent.getWidth(), top + itemHeight, paint);
        }
    }
}
