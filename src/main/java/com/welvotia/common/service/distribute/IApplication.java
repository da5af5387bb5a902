/*
 * Forwards an Application's onCreate and attachBaseContext to the channel.
 */
package com.welvotia.common.service.distribute;

import android.app.Application;
import android.content.Context;

public interface IApplication {
    void applicationOnCreate(Application application);

    void attachBaseContext(Application application, Context base);
}
