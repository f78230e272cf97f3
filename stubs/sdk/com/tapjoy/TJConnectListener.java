/* Stand-in for the Tapjoy SDK's listener (see Tapjoy). */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
    void onConnectFailure();
}
