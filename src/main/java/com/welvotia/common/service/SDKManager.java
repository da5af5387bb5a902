/*
 * Builds the agreement dialog from the qxyx_dialog_secret layout and wires its two buttons through
 * onClick. Each button closes the dialog, then passes a fixed answer to the callback if there is
 * one. INSTANCE holds no state, so concurrent dialogs do not interfere.
 */
package com.welvotia.common.service;

import android.app.Activity;
import android.app.Dialog;

import com.welvotia.aldgames.R;
import com.welvotia.utils.callback.Callback1;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    /** Shows the user agreement; agreeing answers callback true, declining answers false. */
    public void showCommonSecretAgreeView(Activity activity, Callback1 callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.qxyx_dialog_secret);
        // Both ids must exist in the layout; findViewById would return null otherwise and
        // setOnClickListener would throw NullPointerException.
        onClick(dialog, R.id.qxyx_dialog_action, callback, true);
        onClick(dialog, R.id.qxyx_dialog_cancel, callback, false);
        dialog.show();
    }

    /** Shows the user agreement to be read; either button only closes it. */
    public void showCommonSecretAgreeView(Activity activity) {
        showCommonSecretAgreeView(activity, null);
    }

    private static void onClick(final Dialog dialog, int id, final Callback1 callback, final boolean agreed) {
        dialog.findViewById(id).setOnClickListener(view -> {
            // Dismissing first means the dialog is gone even if the callback throws.
            dialog.dismiss();
            if (callback != null) {
                callback.onCallBack(agreed);
            }
        });
    }
}
