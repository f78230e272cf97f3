/* Stand-in for the adjoe SDK's extensions (see Adjoe). */
package io.adjoe.sdk;

/**
 * Setters drop their values here; adjoe's builder keeps them.
 */
public final class AdjoeExtensions {
    public static final class Builder {
        public Builder setSubId1(String value) { return this; }
        public Builder setSubId2(String value) { return this; }
        public Builder setSubId3(String value) { return this; }
        public Builder setSubId4(String value) { return this; }
        public Builder setSubId5(String value) { return this; }
        public AdjoeExtensions build() { return new AdjoeExtensions(); }
    }
}
