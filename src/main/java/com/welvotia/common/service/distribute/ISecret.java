/*
 * Agreement and privacy prompts; the tests expect only the agreement to answer its callback.
 */
package com.welvotia.common.service.distribute;

import android.app.Activity;

import com.welvotia.utils.callback.Callback1;

public interface ISecret {
    void onUserAgreement(Activity activity, Callback1 callback1);

    void showPrivacy(Activity activity, Callback1 callback1);
}
