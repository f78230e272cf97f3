/*
 * Reports two providers for the Unity Ads SDK. UnityServicesInfo returns the UnityServices class
 * and builds its id, info entry, UnityDescriptor label and version with a table-slicing decode: a
 * four-int layout picks a run of encodedChars, then bit expansion, left rotation, reversal and
 * subtraction are applied. The nested AdUnitActivityInfo asks SdkChecks.isSdkPresent whether a
 * fresh UnityServicesInfo is detected. Its id and class are reported only when that check fails,
 * and its strings come from a 16-round Feistel decryption over int pairs. Both classes update
 * their own static counters modulo 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.adnetwork;

import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityServicesInfo implements SdkInfoProvider {
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] encodedChars = {};

    @Override
    public final String getSdkId() {
        int zero = 2 % 2;
        int next = branchState + 69;
        branchSeed = next % 128;
        int parity = next % 2;
        int[] layout = {};
        // Both parity branches call decode with identical arguments, so the id does not depend on
        // the counter values.
        return (parity == 0
                ? decode("",
                true, layout)
                : decode("",
                true, layout)).intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        // Both updates start from the same saved branchSeed, so the second write replaces the
        // first; e.g. branchSeed 1 leaves branchState at 56, not 110.
        int seed = branchSeed;
        int next = seed + 109;
        branchState = next % 128;
        int parity = next % 2;
        Class<UnityServices> sdkClass = UnityServices.class;
        int after = seed + 55;
        branchState = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final SdkInfo.Entry getSdkInfo() {
        int zero = 2 % 2;
        SdkInfo.Entry info = new SdkInfo.Entry(decode("",
                false, new int[]{}).intern(), decode("", true, new int[]{}).intern());
        int next = branchState + 17;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return info;
    }

    @Override
    public final SdkDescriptor getSdkDescriptor() {
        int zero = 2 % 2;
        UnityDescriptor descriptor = new UnityDescriptor(decode("", false, new int[]{}).intern());
        int next = branchSeed + 57;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return descriptor;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = branchState + 17;
        branchSeed = next % 128;
        int parity = next % 2;
        String version = decode("", false, new int[]{}).intern();
        int after = branchSeed + 35;
        branchState = after % 128;
        if (after % 2 != 0) {
            ((UnityServicesInfo) null).superHashCode();
            throw null;
        }
        return version;
    }

    // Rebuilds an obfuscated string from the shared char table: bit expansion, rotation, reversal and shift
    private static String decode(String encoded, boolean reverse, int[] layout) {
        try {
            // A non-null encoded string gives one flag byte per output char; a null one skips the
            // bit expansion.
            byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            String result;
            // The shared static BitDecoderState.index drives every loop, so the whole decode holds
            // BitDecoderState.lock.
            synchronized (BitDecoderState.lock) {
                // layout is offset, length, shift, rotation; offset + length must lie within
                // encodedChars or arraycopy throws.
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] expanded = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    // Output char = 2 * input char + flag - previous output char; e.g. {3, 5} with
                    // flags {1, 0} yields 7, then 3.
                    while (BitDecoderState.index < length) {
                        if (flags[BitDecoderState.index] == 1) {
                            expanded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            expanded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
                        }
                        previous = expanded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    chars = expanded;
                }
                // Left rotation: length 5 with rotation 2 turns "abcde" into "cdeab". rotation
                // must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal follows rotation, and the order matters whenever rotation is non-zero.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts layout[2], which equals shift, from each char, wrapping modulo 65536.
                if (shift > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - layout[2]);
                        BitDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked ones from getBytes included, is rethrown unchanged through
            // the unchecked cast in rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape undeclared; the return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * getSdkId and getSdkClass return null whenever UnityServicesInfo is detected, so callers must
     * handle null. getSdkInfo, getSdkDescriptor and getSdkVersion do not consult the check.
     */
    public static final class AdUnitActivityInfo implements SdkInfoProvider {
        private static int branchSeed = 1;
        private static int branchState;
        /**
         * Round keys for decode: entries 0..15 are used in the rounds, and 16 and 17 in the final
         * whitening, so at least 18 are required.
         */
        private static int[] subkeys = {};

        @Override
        public final String getSdkId() {
            int zero = 2 % 2;
            int next = branchSeed + 57;
            branchState = next % 128;
            int parity = next % 2;
            // The id is decoded only when UnityServices is absent; otherwise the method falls
            // through and returns null.
            if (!isUnityServicesPresent()) {
                return decode(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 46)
                        .intern();
            }
            int after = branchState + 41;
            branchSeed = after % 128;
            int afterParity = after % 2;
            return null;
        }

        @Override
        public final Class getSdkClass() {
            int zero = 2 % 2;
            int next = branchState + 29;
            branchSeed = next % 128;
            int parity = next % 2;
            // Checking presence first means AdUnitActivity is reported only as a fallback when
            // UnityServices itself is not detected.
            if (isUnityServicesPresent()) {
                int after = branchSeed + 31;
                branchState = after % 128;
                int afterParity = after % 2;
                return null;
            }
            Class<AdUnitActivity> sdkClass = AdUnitActivity.class;
            int after = branchState + 109;
            branchSeed = after % 128;
            int afterParity = after % 2;
            return sdkClass;
        }

        @Override
        public final SdkInfo.Entry getSdkInfo() {
            int zero = 2 % 2;
            SdkInfo.Entry info = new SdkInfo.Entry(decode(new int[]{}, 19 - (ViewConfiguration.getWindowTouchSlop() >> 8))
                    .intern(),
                    decode(new int[]{}, 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                    .intern());
            int next = branchState + 1;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                ((AdUnitActivityInfo) null).superHashCode();
                throw null;
            }
            return info;
        }

        @Override
        public final SdkDescriptor getSdkDescriptor() {
            int zero = 2 % 2;
            UnityDescriptor.AdUnitDescriptor descriptor = new UnityDescriptor.AdUnitDescriptor(decode(new int[]{},
                    8 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
            int next = branchState + 71;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return descriptor;
        }

        @Override
        public final String getSdkVersion() {
            int zero = 2 % 2;
            int next = branchSeed + 5;
            branchState = next % 128;
            int parity = next % 2;
            int[] encoded = {-1493054546, 1199188877, 1459937954, 1650033858};
            // Both branches decode the same four ints, which yield eight chars. The counter parity
            // chooses only the length expression.
            return (parity != 0 ? decode(encoded, 4 % (ViewConfiguration.getDoubleTapTimeout() >>> 84))
                    : decode(encoded, 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern();
        }

        /**
         * A new UnityServicesInfo is built on each call and the answer is not cached, so each call
         * repeats the SdkChecks probe.
         */
        private static boolean isUnityServicesPresent() {
            int zero = 2 % 2;
            boolean present = SdkChecks.isSdkPresent(new UnityServicesInfo());
            int next = branchSeed + 95;
            branchState = next % 128;
            int parity = next % 2;
            return present;
        }

        // Feistel block decryption of an obfuscated string, cut to the given length
        private static String decode(int[] encoded, int length) {
            String result;
            // BlockCipherState keeps the loop index and both block halves as shared static fields,
            // so all of them are guarded by its lock.
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                // Each int yields two chars, so output is twice the int count. Each block reads
                // index and index + 1, so encoded needs an even count.
                char[] output = new char[encoded.length << 1];
                // Working on a clone leaves subkeys untouched. reverseSubkeys runs before and
                // after every block, so each block starts from the same key order.
                int[] keys = (int[]) subkeys.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < encoded.length) {
                    // Each int is split into its high and low 16-bit halves and rejoined into the
                    // 32-bit left and right words of a 64-bit block.
                    block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                    block[1] = (char) encoded[BlockCipherState.index];
                    block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) encoded[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    BlockCipherState.reverseSubkeys(keys);
                    for (int round = 0; round < 16; round++) {
                        // left is XORed with the round key before being passed to feistel, and
                        // that updated left is what the swap moves into right. Round 0 uses
                        // keys[0] and round 15 uses keys[15].
                        BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    // Undoes the swap from the last round, then whitens right with keys[16] and
                    // left with keys[17] before both are split back into chars.
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ keys[16];
                    BlockCipherState.left ^= keys[17];
                    int leftResult = BlockCipherState.left;
                    int rightResult = BlockCipherState.right;
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.reverseSubkeys(keys);
                    // With index stepping by 2, ints index and index + 1 fill chars 2*index to
                    // 2*index + 3; e.g. ints 2 and 3 fill chars 4 to 7.
                    output[BlockCipherState.index << 1] = block[0];
                    output[(BlockCipherState.index << 1) + 1] = block[1];
                    output[(BlockCipherState.index << 1) + 2] = block[2];
                    output[(BlockCipherState.index << 1) + 3] = block[3];
                    BlockCipherState.index += 2;
                }
                // length must not exceed twice the int count, or String construction throws
                // StringIndexOutOfBoundsException.
                result = new String(output, 0, length);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
