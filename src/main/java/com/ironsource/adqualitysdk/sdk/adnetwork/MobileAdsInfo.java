/*
 * Reports the Yandex MobileAds SDK through SdkInfoProvider. getSdkClass returns the MobileAds
 * class literal, while the id, info entry, YandexDescriptor label and version are built on each
 * call by decode. decode slices a run out of the static encodedChars table using a four-int
 * layout, then optionally applies a running bit expansion, a left rotation, a reversal and a
 * subtraction. Each public method also updates the shared static counters branchSeed and
 * branchState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.adnetwork;

import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsInfo implements SdkInfoProvider {
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] encodedChars = {};

    @Override
    public final String getSdkId() {
        int zero = 2 % 2;
        int next = branchSeed + 73;
        branchState = next % 128;
        int parity = next % 2;
        String id = decode("",
                true, new int[]{}).intern();
        int after = branchState + 19;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return id;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = branchState + 93;
        branchSeed = next % 128;
        int parity = next % 2;
        Class<MobileAds> sdkClass = MobileAds.class;
        if (parity == 0) {
            ((MobileAdsInfo) null).superHashCode();
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final SdkInfo.Entry getSdkInfo() {
        int zero = 2 % 2;
        SdkInfo.Entry info = new SdkInfo.Entry(decode("", false,
                new int[]{}).intern(), decode("", true, new int[]{}).intern());
        int next = branchSeed + 21;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((MobileAdsInfo) null).superHashCode();
            throw null;
        }
        return info;
    }

    @Override
    public final SdkDescriptor getSdkDescriptor() {
        int zero = 2 % 2;
        YandexDescriptor descriptor = new YandexDescriptor(decode("", true, new int[]{}).intern());
        int next = branchState + 111;
        branchSeed = next % 128;
        int parity = next % 2;
        return descriptor;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = branchState + 33;
        branchSeed = next % 128;
        String version = (next % 2 == 0 ? decode("", true, new int[]{})
                : decode("", true, new int[]{})).intern();
        int after = branchSeed + 63;
        branchState = after % 128;
        if (after % 2 != 0) {
            ((MobileAdsInfo) null).superHashCode();
            throw null;
        }
        return version;
    }

    // Rebuilds an obfuscated string from the shared char table: bit expansion, rotation, reversal and shift
    private static String decode(String encoded, boolean reverse, int[] layout) {
        try {
            // A non-null encoded string supplies one flag byte per output char; a null one skips
            // the bit-expansion step.
            byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            String result;
            // BitDecoderState.index is a shared static loop counter, so all four steps run under
            // BitDecoderState.lock.
            synchronized (BitDecoderState.lock) {
                // layout holds offset, length, shift and rotation in that order; offset + length
                // must fit inside encodedChars or arraycopy throws.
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
                    // Each char becomes twice its value plus its flag, minus the previous output
                    // char; e.g. chars {3, 5} with flags {1, 0} give 3*2+1-0 = 7, then 5*2-7 = 3.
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
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so swapping these steps changes the output
                // whenever rotation is non-zero.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts layout[2], the same value as shift, from every char; char arithmetic
                // wraps modulo 65536.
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
            // Any failure, including a checked exception from getBytes, propagates unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as-is without a
        // throws clause. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
