/*
 * Reports the AwesomeAds SDK through SdkInfoProvider. getSdkClass returns the AwesomeAds class
 * literal, while the id, info entry, AwesomeAdsDescriptor label and version are rebuilt on every
 * call by decode. decode runs a 16-round TEA-style decryption keyed by four static chars and keeps
 * only as many chars as the length each caller computes from Android framework calls. Every public
 * method also rewrites the static counters branchSeed or branchState, so those fields are shared
 * mutable state across all instances and threads.
 */
package com.ironsource.adqualitysdk.sdk.adnetwork;

import android.view.MotionEvent;
import android.view.View;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsInfo implements SdkInfoProvider {
    /**
     * Both counters are only ever assigned (other counter + constant) % 128, so they stay in
     * 0..127; e.g. branchState 0 in getSdkId gives branchSeed 107.
     */
    private static int branchSeed = 1;
    private static char key3 = '\udc09';
    private static char key2 = '\u250a';
    private static char key0 = '\u2de1';
    private static char key1 = '\u6c43';
    private static int branchState;

    @Override
    public final String getSdkId() {
        int zero = 2 % 2;
        int next = branchState + 107;
        branchSeed = next % 128;
        String id = decode("",
                next % 2 == 0 ? 25 % MotionEvent.axisFromString("") : 39 - MotionEvent.axisFromString("")).intern();
        int after = branchState + 111;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            ((AwesomeAdsInfo) null).superHashCode();
            throw null;
        }
        return id;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = branchSeed + 55;
        branchState = next % 128;
        int parity = next % 2;
        Class<AwesomeAds> sdkClass = AwesomeAds.class;
        if (parity != 0) {
            ((AwesomeAdsInfo) null).superHashCode();
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final SdkInfo.Entry getSdkInfo() {
        int zero = 2 % 2;
        SdkInfo.Entry info = new SdkInfo.Entry(decode("",
                MotionEvent.axisFromString("") + 24).intern(),
                decode("", 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
        int next = branchState + 111;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 82 / 0;
        }
        return info;
    }

    @Override
    public final SdkDescriptor getSdkDescriptor() {
        int zero = 2 % 2;
        AwesomeAdsDescriptor descriptor = new AwesomeAdsDescriptor(decode("",
                View.MeasureSpec.makeMeasureSpec(0, 0) + 12).intern());
        int next = branchSeed + 35;
        branchState = next % 128;
        int parity = next % 2;
        return descriptor;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = branchSeed + 59;
        branchState = next % 128;
        int parity = next % 2;
        String version = decode("",
                12 - View.MeasureSpec.getSize(0)).intern();
        int after = branchSeed + 123;
        branchState = after % 128;
        if (after % 2 != 0) {
            int trap = 78 / 0;
        }
        return version;
    }

    // TEA-style block decryption of an obfuscated string, cut to the given length
    private static String decode(String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The loop position lives in the shared static TeaDecoderState.index, so decoding must
        // hold TeaDecoderState.lock or concurrent calls would skip or repeat pairs.
        synchronized (TeaDecoderState.lock) {
            char[] output = new char[input.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars per block, so an odd-length input makes input[index + 1]
            // throw ArrayIndexOutOfBoundsException on the last block.
            while (TeaDecoderState.index < input.length) {
                block[0] = input[TeaDecoderState.index];
                block[1] = input[TeaDecoderState.index + 1];
                // sum starts at 58224 and drops by 40503 each round. Each round first recomputes
                // block[1] from block[0] with key2 and key3, then block[0] from the new block[1]
                // with key0 and key1, and truncates both to 16-bit chars.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + key2 ^ (low >>> 5) + key3));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + key0;
                    block[0] = (char) (low - ((newHigh >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                output[TeaDecoderState.index] = block[0];
                output[TeaDecoderState.index + 1] = block[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length chars are kept; a negative length, or one larger than the
            // input, throws StringIndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
