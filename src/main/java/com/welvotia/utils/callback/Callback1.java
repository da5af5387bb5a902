/*
 * One-argument callback; the agreement dialog passes a Boolean as value.
 */
package com.welvotia.utils.callback;

public interface Callback1 {
    void onCallBack(Object value);
}
