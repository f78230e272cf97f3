/* Stand-in for the ironSource SDK's error (see IronSource). */
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    private final String message;

    public IronSourceError(int code, String message) {
        // The code is not kept, though the SDK's error gives it back through getErrorCode.
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
