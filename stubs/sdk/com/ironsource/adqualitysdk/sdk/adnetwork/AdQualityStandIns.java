/*
 * Stand-ins for the ironSource ad quality SDK, which no package registry serves: the types that
 * AwesomeAdsInfo, MobileAdsInfo, UnityServicesInfo and ScriptFunctionDispatcher use. No ad-quality
 * script runs in this app, so the script functions return no value, and the decoder states keep
 * their fields only: nothing here decodes the SDK's hidden strings.
 */
package com.ironsource.adqualitysdk.sdk.adnetwork;

import android.util.Log;

import java.util.List;

interface SdkInfoProvider {
    String getSdkId();
    Class getSdkClass();
    SdkInfo.Entry getSdkInfo();
    SdkDescriptor getSdkDescriptor();
    String getSdkVersion();
}

final class SdkInfo {
    static final class Entry {
        final String name;
        final String value;

        Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}

class SdkDescriptor {
    final String name;

    SdkDescriptor(String name) {
        this.name = name;
    }
}

final class AwesomeAdsDescriptor extends SdkDescriptor {
    AwesomeAdsDescriptor(String name) { super(name); }
}

final class YandexDescriptor extends SdkDescriptor {
    YandexDescriptor(String name) { super(name); }
}

final class UnityDescriptor extends SdkDescriptor {
    UnityDescriptor(String name) { super(name); }

    static final class AdUnitDescriptor extends SdkDescriptor {
        AdUnitDescriptor(String name) { super(name); }
    }
}

final class SdkChecks {
    static boolean isSdkPresent(SdkInfoProvider provider) {
        try {
            return provider.getSdkClass() != null;
        } catch (Throwable notThere) {
            return false;
        }
    }
}

interface ScriptContext {
    String getName();
}

interface ScriptCallback {}

interface ScriptFunction {
    Object execute(ScriptContext context, String name, List<Object> arguments, ScriptCallback scriptCallback);
}

final class ScriptLogger {
    static void invoke1(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}

final class TeaDecoderState {
    static final Object lock = new Object();
    static int index;
}

final class DecodeState {
    static final Object lock = new Object();
    static int index;
}

final class BitDecoderState {
    static final Object lock = new Object();
    static int index;
}

final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    static int feistel(int half) {
        return 0;
    }

    static void reverseSubkeys(int[] keys) {}
}

final class ArrayFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(ScriptContext context) { return null; }
    static Object invoke3(ScriptContext context, List<Object> arguments) { return null; }
}

final class ArrayUtilFunctions {
    static Object invoke1() { return null; }
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
    static Object invoke5(List<Object> arguments) { return null; }
    static Object invoke6(List<Object> arguments) { return null; }
}

final class ColorFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke1(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke2(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
    static Object invoke3(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
    static Object invoke4(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke5(List<Object> arguments) { return null; }
    static Object invoke6(List<Object> arguments) { return null; }
    static Object invoke7(List<Object> arguments) { return null; }
    static Object invoke8(List<Object> arguments) { return null; }
    static Object invoke9(List<Object> arguments) { return null; }
    static Object invoke10(List<Object> arguments) { return null; }
    static Object invoke11(List<Object> arguments) { return null; }
    static Object invoke12(List<Object> arguments) { return null; }
    static Object invoke12(ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke12(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke13(List<Object> arguments) { return null; }
    static Object invoke13(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke14(List<Object> arguments) { return null; }
    static Object invoke14(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke15(List<Object> arguments) { return null; }
    static Object invoke15(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke16(List<Object> arguments) { return null; }
    static Object invoke16(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke17(List<Object> arguments) { return null; }
    static Object invoke17(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
}

final class DeviceFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke2() { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
}

final class KeyFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke1(ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
}

final class ListFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
}

final class MathFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke1(ScriptCallback scriptCallback, ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
    static Object invoke3(ScriptCallback scriptCallback, ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
    static Object invoke4(ScriptCallback scriptCallback, ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke5(ScriptCallback scriptCallback, ScriptContext context, List<Object> arguments) { return null; }
}

final class ObjectFunctions {
    static Object invoke1(ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke2(ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke3(ScriptContext context, List<Object> arguments) { return null; }
}

final class ProcessFunctions {
    static Object invoke1(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke2(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke3(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke4(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke5(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke6(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke7(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
}

final class StringFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3() { return null; }
}

final class TextFunctions {
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke3(List<Object> arguments) { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
}

final class TimeFunctions {
    static Object invoke1() { return null; }
    static Object invoke1(List<Object> arguments) { return null; }
    static Object invoke1(ScriptContext context) { return null; }
    static Object invoke1(ScriptContext context, List<Object> arguments) { return null; }
    static Object invoke2() { return null; }
    static Object invoke2(List<Object> arguments) { return null; }
    static Object invoke2(ScriptContext context) { return null; }
    static Object invoke2(ScriptContext context, List<Object> arguments, ScriptCallback scriptCallback) { return null; }
    static Object invoke3() { return null; }
    static Object invoke3(ScriptContext context) { return null; }
    static Object invoke4() { return null; }
    static Object invoke4(List<Object> arguments) { return null; }
    static Object invoke4(ScriptContext context) { return null; }
    static Object invoke5() { return null; }
    static Object invoke5(ScriptContext context) { return null; }
    static Object invoke6() { return null; }
    static Object invoke6(ScriptContext context) { return null; }
    static Object invoke7() { return null; }
    static Object invoke8() { return null; }
    static Object invoke8(ScriptContext context) { return null; }
    static Object invoke9() { return null; }
    static Object invoke9(ScriptContext context) { return null; }
    static Object invoke10() { return null; }
    static Object invoke11() { return null; }
    static Object invoke12() { return null; }
    static Object invoke13() { return null; }
}

final class ViewFunctions {
    static Object invoke1(ScriptContext context, List<Object> arguments) { return null; }
}
