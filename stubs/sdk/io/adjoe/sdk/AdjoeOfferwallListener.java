/* Stand-in for the adjoe SDK's listener (see Adjoe). */
package io.adjoe.sdk;

public interface AdjoeOfferwallListener {
    void onOfferwallOpened(String type);
    void onOfferwallClosed(String type);
}
