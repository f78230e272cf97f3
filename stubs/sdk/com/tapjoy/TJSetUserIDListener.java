/* Stand-in for the Tapjoy SDK's listener (see Tapjoy). */
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();
    void onSetUserIDFailure(String error);
}
