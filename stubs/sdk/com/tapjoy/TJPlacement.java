/* Stand-in for a Tapjoy placement (see Tapjoy): a request succeeds with no content. */
package com.tapjoy;

public final class TJPlacement {
    private final TJPlacementListener listener;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        Tapjoy.post(() -> listener.onRequestSuccess(this));
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {}
}
