/* Stand-in for the Tapjoy SDK's error (see Tapjoy). */
package com.tapjoy;

public final class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
