// Stand-in for Huawei's HMS agent: the connection callback.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
