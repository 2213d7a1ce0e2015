/*
 * A ScrollView that stops intercepting touch events while a drag is flagged, so child views keep
 * the down, move and up events instead of the view taking them to scroll; startDrag and endDrag
 * toggle that flag.
 */
package com.zalmeno.ronghui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DragForScrollView extends ScrollView {
    private boolean isDrag;

    public DragForScrollView(Context context) {
        super(context);
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("isDrag",  ev.getAction()+"");
        // Other actions, such as cancel, still go through the normal ScrollView interception
        // logic.
        if (((ev.getAction() == MotionEvent.ACTION_DOWN)
                || (ev.getAction() == MotionEvent.ACTION_UP)
                || (ev.getAction() == MotionEvent.ACTION_MOVE))
                && isDrag) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void startDrag(int position) {
        isDrag = true;
    }

    /**
     * The position is ignored; until this runs, scroll interception stays off for down, move and
     * up.
     */
    public void endDrag(int position) {
        isDrag = false;
    }
}
