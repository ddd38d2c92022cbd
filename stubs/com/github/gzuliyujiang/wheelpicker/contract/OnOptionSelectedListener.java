/*
 * Stand-in for the wheel-picker library's OnOptionSelectedListener.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    /** Called when the wheel settles on another item; position indexes the data list. */
    void onOptionSelected(int position, Object item);
}
