/*
 * A callback that receives the selected item as an untyped Object, which implementers must cast.
 */
package com.pelvenor.view.listener;

/**
 * Description:pickerview的滚动监听
 */
public interface OnItemSelectedListener {
    void onItemSelected(Object item);
}
