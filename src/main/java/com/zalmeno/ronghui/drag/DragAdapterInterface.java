package com.zalmeno.ronghui.drag;

/**
 * Implementations move the item at fromPosition to toPosition when a drag reorders items.
 */
public interface DragAdapterInterface {
    /**
     * 交换
     *
     * @param fromPosition
     * @param toPosition
     */
    public void reOrder(int fromPosition, int toPosition);
}
