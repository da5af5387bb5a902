/*
 * Declares the callback through which the game hears of channel init and logout.
 */
package com.welvotia.common;

public class JHSDK {
    /** The game's listener, which the game hands in with init. */
    public interface onSDKListener {
        void onInitSuccess();

        void onLogout();
    }
}
