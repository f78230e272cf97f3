/* Stand-in for the adjoe SDK's listener (see Adjoe). */
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();
    void onInitialisationError(Exception e);
}
