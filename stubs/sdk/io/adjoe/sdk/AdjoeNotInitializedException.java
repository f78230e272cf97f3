/* Stand-in for the adjoe SDK's exception type (see Adjoe). */
package io.adjoe.sdk;

public class AdjoeNotInitializedException extends AdjoeException {
    public AdjoeNotInitializedException(String message) { super(message); }
}
