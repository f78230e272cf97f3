/* Stand-in for the adjoe SDK's tracking parameters (see Adjoe). */
package io.adjoe.sdk;

/**
 * Setters drop their values here; adjoe's builder keeps them.
 */
public final class AdjoeParams {
    public static final class Builder {
        public Builder setPlacement(String value) { return this; }
        public Builder setUaNetwork(String value) { return this; }
        public Builder setUaChannel(String value) { return this; }
        public Builder setUaSubPublisherCleartext(String value) { return this; }
        public Builder setUaSubPublisherEncrypted(String value) { return this; }
        public AdjoeParams build() { return new AdjoeParams(); }
    }
}
