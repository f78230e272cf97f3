/* Stand-in for the adjoe SDK's exception type (see Adjoe). */
package io.adjoe.sdk;

public class AdjoeException extends Exception {
    public AdjoeException(String message) { super(message); }
}
