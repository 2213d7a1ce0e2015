/*
 * Notifies when dragging an item at a given position begins and ends.
 */
package com.zalmeno.ronghui.drag;

public interface DragCallback {
    public void startDrag(int position);
    public void endDrag(int position);
}
