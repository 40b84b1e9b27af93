// Stand-in for the Hyphenate chat service (com.hyphenate): the connection to the service.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
