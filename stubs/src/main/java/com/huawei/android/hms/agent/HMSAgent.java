// Stand-in for Huawei's HMS agent (a device service): no Huawei services here, so a connection
// only answers that they are missing.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public class HMSAgent {
    /** The agent's result code for "HMS not available on this device". */
    public static final int NO_HMS = -1005;

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) handler.onConnect(NO_HMS);
    }
}
