/*
 * Routes a script's named function call to one handler method and returns that handler's result.
 * execute first switches on the name's hash code. It confirms the match by comparing the name with
 * a string that decrypt rebuilds from a static char table, and records a handler index. A second
 * switch turns that index into a call on one of the function-group classes, passing the context,
 * argument list and callback as that handler needs. A few names update two static counters whose
 * parity chooses between two indexes, so state carries from one call to the next. Unknown names
 * and thrown exceptions are logged under the context's name and yield null.
 */
package com.ironsource.adqualitysdk.sdk.adnetwork;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * This is the single entry point the script engine calls once per function invocation. Apart from
 * the handler objects below, it has no per-instance state, while the counters and the decode table
 * are static and shared by every instance.
 */
public final class ScriptFunctionDispatcher implements ScriptFunction {

    /**
     * These handler objects serve the indexes that need an instance method, such as the
     * callback-taking math, color, time, process and object handlers. Other indexes call static
     * methods on the same classes.
     */
    private final ArrayFunctions arrayFunctions = new ArrayFunctions();
    private final ListFunctions listFunctions = new ListFunctions();
    private final DeviceFunctions deviceFunctions = new DeviceFunctions();
    private final StringFunctions stringFunctions = new StringFunctions();
    private final MathFunctions mathFunctions = new MathFunctions();
    private final TextFunctions textFunctions = new TextFunctions();
    private final ColorFunctions colorFunctions = new ColorFunctions();
    private final ViewFunctions viewFunctions = new ViewFunctions();
    private final TimeFunctions timeFunctions = new TimeFunctions();
    private final KeyFunctions keyFunctions = new KeyFunctions();
    private final ProcessFunctions processFunctions = new ProcessFunctions();
    private final ArrayUtilFunctions arrayUtilFunctions = new ArrayUtilFunctions();
    private final ObjectFunctions objectFunctions = new ObjectFunctions();

    /**
     * Returns the handler's result, or null when the name matches no case or when lookup or the
     * handler throws. A null name throws at hashCode inside the try, so it ends in the catch's log
     * entry rather than reaching the caller.
     */
    @Override
    public Object execute(ScriptContext context, final String name, List<Object> arguments, ScriptCallback scriptCallback) {
        // Lookup and dispatch share one try block. An exception from decoding, from a handler, or
        // from a handler rejecting its arguments is therefore logged here instead of propagating
        // to the script engine.
        try {
            // Resolve the function name to a handler index: hash first, then the decoded name
            int index = -1;
            // The hash only narrows the choice, and each case still compares the full name with a
            // decoded string. A different name with the same hash code keeps index -1 and ends in
            // the default branch. Each decrypt call takes a seed char, a length and a start offset
            // into keyTable. All three are computed at call time from platform calls and from the
            // sign of runtime values such as clock readings.
            switch (name.hashCode()) {
                case -2004702861:
                    // decrypt returns a new String and intern() maps it to the pooled instance.
                    // equals compares content anyway, so the match does not depend on identity.
                    if (name.equals(decrypt((char) View.combineMeasuredStates(0, 0),
                            25 - (android.os.Process.myPid() >> 22),
                            KeyEvent.getDeadChar(0, 0) + 537).intern())) {
                        index = 34;
                    }
                    break;
                case -2004586504:
                    if (name.equals(decrypt((char) (TextUtils.getCapsMode("", 0, 0) + 22855),
                            29 - View.getDefaultSize(0, 0),
                            849 - AndroidCharacter.getMirror('0')).intern())) {
                        index = 43;
                    }
                    break;
                // Cases that read a value before the decrypt call are wrapped in braces. This
                // scopes their locals to the case, since several cases reuse names such as ch,
                // maxVolume and zoomControlsTimeout.
                case -1940880443: {
                    char ch = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The nested ternary reduces the float to its sign, -1, 0 or 1, and adds it to
                    // the length. The expected string therefore depends on what
                    // AudioTrack.getMaxVolume returns on this device.
                    if (name.equals(decrypt(ch,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13,
                            291 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 20;
                    }
                    break;
                }
                case -1926335428:
                    // Addition binds tighter than the shift, so this is (priority + 20) >> 6.
                    // Thread priorities in the usual -20 to 19 range give 0 to 39, and every one
                    // of those shifts to 0.
                    if (name.equals(decrypt((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 49949),
                            TextUtils.getOffsetAfter("", 0) + 14,
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 305).intern())) {
                        index = 21;
                    }
                    break;
                case -1862527602: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The sign of a long is folded in the same way as the float signs. The
                    // comparisons are done on long because packed list positions are 64-bit
                    // values.
                    if (name.equals(decrypt((char) (30935 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            Color.argb(0, 0, 0, 0) + 16,
                            1055 - MotionEvent.axisFromString("")).intern())) {
                        index = 54;
                    }
                    break;
                }
                case -1811057601:
                    if (name.equals(decrypt((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43409),
                            14 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 43).intern())) {
                        index = 3;
                    }
                    break;
                case -1784213698:
                    if (name.equals(decrypt((char) Drawable.resolveOpacity(0, 0),
                            View.getDefaultSize(0, 0) + 18,
                            (android.os.Process.myTid() >> 22) + 580).intern())) {
                        index = 36;
                    }
                    break;
                case -1759122910: {
                    char ch = (char) View.combineMeasuredStates(0, 0);
                    // Here the seed, length and offset are each taken from separate locals before
                    // the call. The offset moves by one depending on whether the zoom-controls
                    // timeout is negative, zero or positive.
                    int length = KeyEvent.normalizeMetaState(0) + 30;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decrypt(ch, length,
                            831 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        index = 44;
                    }
                    break;
                }
                case -1673354837:
                    // myPid is shifted right by 22, so any process id below 2 to the 22nd
                    // contributes 0 to the seed.
                    if (name.equals(decrypt((char) (37478 - (android.os.Process.myPid() >> 22)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14,
                            236 - Color.red(0)).intern())) {
                        index = 16;
                    }
                    break;
                case -1654145783:
                    if (name.equals(decrypt((char) (ViewConfiguration.getTouchSlop() >> 8),
                            20 - KeyEvent.normalizeMetaState(0),
                            (android.os.Process.myTid() >> 22) + 1410).intern())) {
                        index = 77;
                    }
                    break;
                case -1475737971: {
                    char ch = (char) (Gravity.getAbsoluteGravity(0, 0) + 10369);
                    // Only the sign of SystemClock.uptimeMillis, the milliseconds since boot, is
                    // used. A positive reading makes the length 14 + 1 = 15, while a zero reading
                    // would make it 14, and the decoded text would then differ.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decrypt(ch,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14,
                            1589 - Color.green(0)).intern())) {
                        index = 88;
                    }
                    break;
                }
                case -1424907981: {
                    char ch = (char) (26219 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Here the sign is subtracted rather than added. A positive scroll friction
                    // gives a length of 10 - 1 = 9.
                    if (name.equals(decrypt(ch,
                            10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            1550 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        index = 85;
                    }
                    break;
                }
                case -1412269250:
                    if (name.equals(decrypt((char) (26165 - (KeyEvent.getMaxKeyCode() >> 16)),
                            16 - View.resolveSize(0, 0),
                            1009 - AndroidCharacter.getMirror('0')).intern())) {
                        index = 49;
                    }
                    break;
                case -1296960936:
                    if (name.equals(decrypt((char) (ViewConfiguration.getTouchSlop() >> 8),
                            Color.green(0) + 18,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 394).intern())) {
                        index = 27;
                    }
                    break;
                case -1296887564:
                    if (name.equals(decrypt((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 9540),
                            27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1769).intern())) {
                        // This is the first counter-driven case. It adds 37 to primaryCounter and
                        // stores the sum modulo 128 in secondaryCounter. An odd sum picks index 38
                        // and an even one picks 96. With the initial primaryCounter of 1 the sum
                        // is 38, so secondaryCounter becomes 38 and index 96 is chosen. Later
                        // calls depend on what earlier calls left in the counters.
                        int step = primaryCounter + 37;
                        secondaryCounter = step % 128;
                        index = step % 2 != 0 ? 38 : 96;
                    }
                    break;
                case -1274492040: {
                    char ch = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    // complexToFraction is called with all-zero inputs, and only the sign of its
                    // result reaches the length.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decrypt(ch,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                            MotionEvent.axisFromString("") + 1880).intern())) {
                        index = 103;
                    }
                    break;
                }
                case -1253789331:
                    if (name.equals(decrypt((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            25 - Color.blue(0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1744).intern())) {
                        index = 95;
                    }
                    break;
                case -1242814655:
                    if (name.equals(decrypt((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 53462),
                            View.getDefaultSize(0, 0) + 19,
                            KeyEvent.normalizeMetaState(0) + 1368).intern())) {
                        index = 74;
                    }
                    break;
                case -1214823651: {
                    char ch = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 47244);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decrypt(ch,
                            20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            View.getDefaultSize(0, 0) + 449).intern())) {
                        // This case reads secondaryCounter and writes primaryCounter, the reverse
                        // of the case above. With secondaryCounter still 0, step is 13,
                        // primaryCounter becomes 13 and the odd step selects index 30. Index 62,
                        // the even choice, is also reached directly by another name case further
                        // down.
                        int step = secondaryCounter + 13;
                        primaryCounter = step % 128;
                        index = step % 2 == 0 ? 62 : 30;
                    }
                    break;
                }
                case -1198560170:
                    if (name.equals(decrypt((char) TextUtils.indexOf("", "", 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 28,
                            (byte) KeyEvent.getModifierMetaStateMask() + 1685).intern())) {
                        // The counter update does not affect this choice, because the index is 93
                        // whatever the step is. The step only changes secondaryCounter, which
                        // affects later counter-driven cases.
                        int step = primaryCounter + 85;
                        secondaryCounter = step % 128;
                        index = 93;
                    }
                    break;
                case -1145074375:
                    if (name.equals(decrypt((char) (KeyEvent.getMaxKeyCode() >> 16),
                            34 - TextUtils.lastIndexOf("", '0', 0),
                            598 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 37;
                    }
                    break;
                case -1071201617:
                    if (name.equals(decrypt((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                            13 - (byte) KeyEvent.getModifierMetaStateMask(),
                            Color.alpha(0) + 1833).intern())) {
                        // With secondaryCounter 0 the step is 37, so primaryCounter becomes 37 and
                        // the odd step selects index 99. An even step would select index 4, which
                        // another name case also reaches directly.
                        int step = secondaryCounter + 37;
                        primaryCounter = step % 128;
                        index = step % 2 == 0 ? 4 : 99;
                    }
                    break;
                case -1029444991:
                    if (name.equals(decrypt((char) (ViewConfiguration.getTapTimeout() >> 16),
                            32 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (byte) KeyEvent.getModifierMetaStateMask() + 887).intern())) {
                        index = 46;
                    }
                    break;
                case -1029356152:
                    if (name.equals(decrypt((char) (18500 - View.combineMeasuredStates(0, 0)),
                            View.resolveSizeAndState(0, 0, 0) + 14,
                            View.MeasureSpec.getMode(0) + 101).intern())) {
                        index = 7;
                    }
                    break;
                case -1013936139: {
                    char ch = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 23;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decrypt(ch, length,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1429).intern())) {
                        // With secondaryCounter 0 the step is 103, so primaryCounter becomes 103
                        // and, the step being odd, index 78 is taken.
                        int step = secondaryCounter + 103;
                        primaryCounter = step % 128;
                        index = step % 2 == 0 ? 111 : 78;
                    }
                    break;
                }
                case -997695964:
                    if (name.equals(decrypt((char) Color.green(0),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1620).intern())) {
                        index = 90;
                    }
                    break;
                case -952854909:
                    if (name.equals(decrypt((char) (android.os.Process.myTid() >> 22),
                            Drawable.resolveOpacity(0, 0) + 13,
                            TextUtils.indexOf("", "") + 81).intern())) {
                        index = 5;
                    }
                    break;
                case -924373867:
                    if (name.equals(decrypt((char) (ViewConfiguration.getEdgeSlop() >> 16),
                            (android.os.Process.myTid() >> 22) + 20,
                            1221 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        index = 66;
                    }
                    break;
                case -899502102:
                    if (name.equals(decrypt((char) View.MeasureSpec.getSize(0),
                            13 - Color.alpha(0),
                            1099 - View.MeasureSpec.getSize(0)).intern())) {
                        index = 57;
                    }
                    break;
                case -834290483: {
                    // The seed is shifted by the sign of the boot-relative clock, read once so the
                    // same value is used for the comparison.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decrypt((char) (10874 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            39 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            View.resolveSizeAndState(0, 0, 0) + 701).intern())) {
                        index = 40;
                    }
                    break;
                }
                case -788426345: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The seed itself is the sign of complexToFloat(0), so it can only be -1, 0 or
                    // 1 before the char cast.
                    if (name.equals(decrypt((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 13,
                            363 - KeyEvent.normalizeMetaState(0)).intern())) {
                        index = 25;
                    }
                    break;
                }
                case -764989270: {
                    char ch = (char) (KeyEvent.keyCodeFromString("") + 15434);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Two different sign terms go into one call. The zoom-controls timeout shifts
                    // the length and the fraction result shifts the offset.
                    if (name.equals(decrypt(ch,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 633).intern())) {
                        // Index 38 is also one of the two outcomes of the counter case earlier in
                        // this switch, so this handler can be reached under two names.
                        index = 38;
                    }
                    break;
                }
                case -678635926: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decrypt((char) (28471 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 7,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1872).intern())) {
                        index = 102;
                    }
                    break;
                }
                case -633198692:
                    if (name.equals(decrypt((char) ((ViewConfiguration.getTapTimeout() >> 16) + 53603),
                            Color.red(0) + 15,
                            1559 - MotionEvent.axisFromString("")).intern())) {
                        index = 86;
                    }
                    break;
                case -622788386: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // Here the volume sign moves the seed char, while the scroll friction sign
                    // moves the offset.
                    char ch = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52663);
                    int length = ExpandableListView.getPackedPositionChild(0L) + 11;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decrypt(ch, length,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 280).intern())) {
                        index = 19;
                    }
                    break;
                }
                case -588814953:
                    if (name.equals(decrypt((char) (View.resolveSize(0, 0) + 52771),
                            TextUtils.lastIndexOf("", '0', 0) + 13,
                            1128 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 59;
                    }
                    break;
                case -525192167:
                    if (name.equals(decrypt((char) (ImageFormat.getBitsPerPixel(0) + 2214),
                            Drawable.resolveOpacity(0, 0) + 18,
                            1203 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        index = 65;
                    }
                    break;
                case -429121350: {
                    char ch = (char) TextUtils.getTrimmedLength("");
                    int length = 22 - TextUtils.indexOf("", "", 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decrypt(ch, length,
                            249 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        index = 17;
                    }
                    break;
                }
                case -264400535:
                    if (name.equals(decrypt((char) (38327 - View.MeasureSpec.getSize(0)),
                            22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 468).intern())) {
                        index = 31;
                    }
                    break;
                case -100132040:
                    if (name.equals(decrypt((char) TextUtils.indexOf("", ""),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 23,
                            199 - AndroidCharacter.getMirror('0')).intern())) {
                        index = 11;
                    }
                    break;
                case -75121853: {
                    char ch = (char) (19585 - Color.blue(0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decrypt(ch,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6,
                            1150 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        index = 61;
                    }
                    break;
                }
                case -75062501: {
                    char ch = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float maxVolume = AudioTrack.getMaxVolume();
                    // currentThreadTimeMillis is compared with -1, not 0. Any reading of 0 or more
                    // counts as 1 and gives a length of 8 - 1 = 7, and only -1 itself would give
                    // 8.
                    if (name.equals(decrypt(ch,
                            8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            95 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 6;
                    }
                    break;
                }
                case -39321397:
                    if (name.equals(decrypt((char) TextUtils.getCapsMode("", 0, 0),
                            14 - Color.green(0),
                            29 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        index = 2;
                    }
                    break;
                case -37751474: {
                    char ch = (char) Color.red(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decrypt(ch,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 319).intern())) {
                        index = 22;
                    }
                    break;
                }
                case -20195056:
                    if (name.equals(decrypt((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            72 - AndroidCharacter.getMirror('0'),
                            Color.blue(0) + 977).intern())) {
                        index = 50;
                    }
                    break;
                case 107868: {
                    char ch = (char) (KeyEvent.keyCodeFromString("") + 28492);
                    int length = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    // Process.getElapsedCpuTime is the process's CPU time in milliseconds. Only
                    // whether it is negative, zero or positive moves the offset.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decrypt(ch, length,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1868).intern())) {
                        index = 101;
                    }
                    break;
                }
                case 108960:
                    if (name.equals(decrypt((char) (24978 - TextUtils.indexOf("", "", 0)),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3,
                            1544 - Color.argb(0, 0, 0, 0)).intern())) {
                        index = 83;
                    }
                    break;
                case 1820707:
                    if (name.equals(decrypt((char) (TextUtils.indexOf("", '0') + 56211),
                            KeyEvent.keyCodeFromString("") + 17,
                            1290 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        // The counter is advanced as a side effect, but the index is fixed at 70.
                        int step = secondaryCounter + 101;
                        primaryCounter = step % 128;
                        index = 70;
                    }
                    break;
                case 2656096: {
                    char ch = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 55196);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decrypt(ch,
                            10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            1090 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = 56;
                    }
                    break;
                }
                case 3052374: {
                    char ch = (char) KeyEvent.keyCodeFromString("");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float otherComplexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decrypt(ch,
                            4 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            1547 - (otherComplexToFraction > 0.0F ? 1 : otherComplexToFraction == 0.0F ? 0 : -1)).intern())) {
                        index = 84;
                    }
                    break;
                }
                case 15484010: {
                    char ch = (char) TextUtils.getOffsetBefore("", 0);
                    int length = MotionEvent.axisFromString("") + 16;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decrypt(ch, length,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1394).intern())) {
                        index = 76;
                    }
                    break;
                }
                case 134176114: {
                    char ch = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 55800);
                    int length = View.combineMeasuredStates(0, 0) + 18;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decrypt(ch, length,
                            1185 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        // This case also advances secondaryCounter from primaryCounter without
                        // using the result. Index 64 is chosen regardless.
                        int step = primaryCounter + 47;
                        secondaryCounter = step % 128;
                        index = 64;
                    }
                    break;
                }
                case 151150886:
                    if (name.equals(decrypt((char) (TextUtils.indexOf("", '0', 0, 0) + 43515),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19,
                            TextUtils.indexOf("", "", 0, 0) + 1258).intern())) {
                        index = 68;
                    }
                    break;
                case 171861489:
                    if (name.equals(decrypt((char) (Color.red(0) + 51468),
                            View.getDefaultSize(0, 0) + 19,
                            KeyEvent.getDeadChar(0, 0) + 132).intern())) {
                        index = 10;
                    }
                    break;
                case 186649624:
                    if (name.equals(decrypt((char) View.getDefaultSize(0, 0),
                            20 - ImageFormat.getBitsPerPixel(0),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1663).intern())) {
                        index = 92;
                    }
                    break;
                case 190032796: {
                    char ch = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decrypt(ch, length,
                            15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 1;
                    }
                    break;
                }
                case 317728381:
                    if (name.equals(decrypt((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1346).intern())) {
                        index = 73;
                    }
                    break;
                case 370758723: {
                    char ch = (char) (Color.green(0) + 2043);
                    int length = View.getDefaultSize(0, 0) + 19;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decrypt(ch, length,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1813).intern())) {
                        index = 98;
                    }
                    break;
                }
                case 383897184: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The seed is the sign of the CPU time minus one, so a positive reading gives
                    // 0.
                    if (name.equals(decrypt((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                            16 - KeyEvent.getDeadChar(0, 0),
                            Drawable.resolveOpacity(0, 0) + 1112).intern())) {
                        index = 58;
                    }
                    break;
                }
                case 386145701: {
                    char ch = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21845);
                    int length = TextUtils.getTrimmedLength("") + 19;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decrypt(ch, length,
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 412).intern())) {
                        index = 28;
                    }
                    break;
                }
                case 398700013: {
                    char ch = (char) (48642 - TextUtils.indexOf("", "", 0, 0));
                    int length = 17 - TextUtils.indexOf("", "");
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decrypt(ch, length,
                            1241 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        index = 67;
                    }
                    break;
                }
                case 404330675:
                    if (name.equals(decrypt((char) (21702 - TextUtils.lastIndexOf("", '0')),
                            21 - (byte) KeyEvent.getModifierMetaStateMask(),
                            214 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        index = 15;
                    }
                    break;
                case 413143991: {
                    char ch = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decrypt(ch,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15,
                            334 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 23;
                    }
                    break;
                }
                case 421306799:
                    if (name.equals(decrypt((char) (TextUtils.indexOf("", '0') + 14252),
                            (android.os.Process.myPid() >> 22) + 9,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 123).intern())) {
                        index = 9;
                    }
                    break;
                case 449440345: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Index 82 is also one of the two outcomes of the counter case near the end of
                    // this switch.
                    if (name.equals(decrypt((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 382),
                            14 - (ViewConfiguration.getScrollBarSize() >> 8),
                            ExpandableListView.getPackedPositionChild(0L) + 1531).intern())) {
                        index = 82;
                    }
                    break;
                }
                case 451302467: {
                    char ch = (char) Gravity.getAbsoluteGravity(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The same -1 comparison as above is used for the thread clock, so any
                    // non-negative reading adds 1 to the base length of 18.
                    if (name.equals(decrypt(ch,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1307).intern())) {
                        index = 71;
                    }
                    break;
                }
                case 468780064: {
                    char ch = (char) (50469 - KeyEvent.keyCodeFromString(""));
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decrypt(ch,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 515).intern())) {
                        index = 33;
                    }
                    break;
                }
                case 496987426:
                    if (name.equals(decrypt((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            MotionEvent.axisFromString("") + 17,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1604).intern())) {
                        index = 89;
                    }
                    break;
                case 502192375: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decrypt((char) (25468 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            18 - Drawable.resolveOpacity(0, 0),
                            Color.red(0) + 376).intern())) {
                        index = 26;
                    }
                    break;
                }
                case 518569412: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decrypt((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 38266),
                            18 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            431 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 29;
                    }
                    break;
                }
                case 526577620:
                    if (name.equals(decrypt((char) Gravity.getAbsoluteGravity(0, 0),
                            21 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            174 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        index = 12;
                    }
                    break;
                case 600996866:
                    if (name.equals(decrypt((char) (56225 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            15 - TextUtils.lastIndexOf("", '0', 0),
                            1022 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 52;
                    }
                    break;
                case 618460119: {
                    char ch = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decrypt(ch,
                            10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            196 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 13;
                    }
                    break;
                }
                case 622025239:
                    if (name.equals(decrypt((char) (21823 - View.MeasureSpec.getSize(0)),
                            20 - Color.alpha(0),
                            TextUtils.indexOf("", '0', 0) + 1327).intern())) {
                        index = 72;
                    }
                    break;
                case 660677592: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decrypt((char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            View.getDefaultSize(0, 0) + 37,
                            (android.os.Process.myPid() >> 22) + 664).intern())) {
                        index = 39;
                    }
                    break;
                }
                case 672646709:
                    if (name.equals(decrypt((char) (KeyEvent.getMaxKeyCode() >> 16),
                            8 - TextUtils.lastIndexOf("", '0', 0, 0),
                            272 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        index = 18;
                    }
                    break;
                case 675563679:
                    if (name.equals(decrypt((char) Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 19,
                            1795 - TextUtils.lastIndexOf("", '0')).intern())) {
                        index = 97;
                    }
                    break;
                case 759503924: {
                    char ch = (char) (Color.argb(0, 0, 0, 0) + 38971);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decrypt(ch,
                            24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            TextUtils.indexOf("", '0', 0) + 939).intern())) {
                        // This case writes primaryCounter twice and the second write wins. With
                        // secondaryCounter 0, step is 43, so primaryCounter is briefly 43 and the
                        // odd step selects index 48. Then counter becomes 0 + 99 and
                        // primaryCounter ends at 99. Index 0, the even outcome, is also reached
                        // directly by its own name case below.
                        int counter = secondaryCounter;
                        int step = counter + 43;
                        primaryCounter = step % 128;
                        index = step % 2 == 0 ? 0 : 48;
                        counter += 99;
                        primaryCounter = counter % 128;
                    }
                    break;
                }
                case 776628755:
                    if (name.equals(decrypt((char) (3780 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            25 - TextUtils.indexOf("", '0', 0),
                            860 - KeyEvent.normalizeMetaState(0)).intern())) {
                        index = 45;
                    }
                    break;
                case 791624502:
                    if (name.equals(decrypt((char) (TextUtils.lastIndexOf("", '0') + 1),
                            MotionEvent.axisFromString("") + 33,
                            1712 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 94;
                    }
                    break;
                case 956170787:
                    if (name.equals(decrypt((char) (35960 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                            18 - (android.os.Process.myTid() >> 22),
                            -16776144 - Color.rgb(0, 0, 0)).intern())) {
                        index = 55;
                    }
                    break;
                case 1057201549: {
                    char ch = (char) (10173 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int length = 20 - ExpandableListView.getPackedPositionGroup(0L);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decrypt(ch, length,
                            1643 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        index = 91;
                    }
                    break;
                }
                case 1076958445: {
                    char ch = (char) (24946 - (ViewConfiguration.getEdgeSlop() >> 16));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decrypt(ch,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14,
                            View.resolveSizeAndState(0, 0, 0) + 349).intern())) {
                        index = 24;
                    }
                    break;
                }
                case 1107904233:
                    if (name.equals(decrypt((char) (65076 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            28 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            TextUtils.lastIndexOf("", '0') + 741).intern())) {
                        index = 41;
                    }
                    break;
                case 1125810632:
                    if (name.equals(decrypt((char) TextUtils.indexOf("", "", 0, 0),
                            31 - Color.green(0),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1499).intern())) {
                        index = 81;
                    }
                    break;
                case 1414080697: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decrypt((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            TextUtils.indexOf("", '0', 0, 0) + 25,
                            -16777159 - Color.rgb(0, 0, 0)).intern())) {
                        index = 4;
                    }
                    break;
                }
                case 1444942133:
                    if (name.equals(decrypt((char) Color.alpha(0),
                            33 - Color.blue(0),
                            ExpandableListView.getPackedPositionChild(0L) + 769).intern())) {
                        index = 42;
                    }
                    break;
                case 1521072706:
                    if (name.equals(decrypt((char) (ViewConfiguration.getEdgeSlop() >> 16),
                            View.MeasureSpec.getMode(0) + 22,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1453).intern())) {
                        index = 79;
                    }
                    break;
                case 1525623361: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Three separate runtime signs feed one call, one each for the seed, the
                    // length and the offset.
                    if (name.equals(decrypt((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26371),
                            23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1846).intern())) {
                        index = 100;
                    }
                    break;
                }
                case 1546196954: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long otherPackedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The same packed-position sign is read twice, once for the seed and once for
                    // the length.
                    if (name.equals(decrypt((char) (58618 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            24 - (otherPackedPositionForGroup < 0L ? -1 : otherPackedPositionForGroup == 0L ? 0 : 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1475).intern())) {
                        index = 80;
                    }
                    break;
                }
                case 1557083836:
                    if (name.equals(decrypt((char) (KeyEvent.keyCodeFromString("") + 46175),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25,
                            TextUtils.indexOf("", '0', 0, 0) + 491).intern())) {
                        index = 32;
                    }
                    break;
                case 1622498214:
                    if (name.equals(decrypt((char) (27925 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            Color.red(0) + 20,
                            918 - Color.argb(0, 0, 0, 0)).intern())) {
                        index = 47;
                    }
                    break;
                case 1664124883:
                    if (name.equals(decrypt((char) (14076 - View.getDefaultSize(0, 0)),
                            (android.os.Process.myPid() >> 22) + 15,
                            View.MeasureSpec.getMode(0)).intern())) {
                        index = 0;
                    }
                    break;
                case 1746583808:
                    if (name.equals(decrypt((char) (31825 - KeyEvent.keyCodeFromString("")),
                            15 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1169).intern())) {
                        index = 63;
                    }
                    break;
                case 1751981113: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decrypt((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            14 - (ViewConfiguration.getScrollBarSize() >> 8),
                            TextUtils.getOffsetBefore("", 0) + 1575).intern())) {
                        index = 87;
                    }
                    break;
                }
                case 1777572999: {
                    char ch = (char) (TextUtils.getOffsetBefore("", 0) + 9624);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decrypt(ch,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17,
                            TextUtils.getTrimmedLength("") + 562).intern())) {
                        index = 35;
                    }
                    break;
                }
                case 1825714001: {
                    char ch = (char) (52747 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int length = 20 - TextUtils.lastIndexOf("", '0');
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decrypt(ch, length,
                            1002 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        index = 51;
                    }
                    break;
                }
                case 1876204439:
                    if (name.equals(decrypt((char) (39643 - AndroidCharacter.getMirror('0')),
                            18 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getTapTimeout() >> 16) + 1038).intern())) {
                        index = 53;
                    }
                    break;
                case 1953253188: {
                    char ch = (char) (6535 - ImageFormat.getBitsPerPixel(0));
                    int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8;
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decrypt(ch, length,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 115).intern())) {
                        index = 8;
                    }
                    break;
                }
                case 1988391289: {
                    char ch = (char) Gravity.getAbsoluteGravity(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decrypt(ch,
                            11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            1140 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        index = 60;
                    }
                    break;
                }
                case 1989757366: {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decrypt((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 52052),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 8,
                            1387 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 75;
                    }
                    break;
                }
                case 1992394620:
                    if (name.equals(decrypt((char) ExpandableListView.getPackedPositionGroup(0L),
                            10 - (ViewConfiguration.getEdgeSlop() >> 16),
                            Color.blue(0) + 204).intern())) {
                        // This uses the same formula shape as the first counter case, with 85 in
                        // place of 37. From primaryCounter 1 the step is 86, which is even, so
                        // index 14 is chosen and secondaryCounter becomes 86. An odd step selects
                        // 82, which also has its own name case.
                        int step = primaryCounter + 85;
                        secondaryCounter = step % 128;
                        index = step % 2 == 0 ? 14 : 82;
                    }
                    break;
                case 1993407379: {
                    float minVolume = AudioTrack.getMinVolume();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decrypt((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37147),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11,
                            1156 - MotionEvent.axisFromString("")).intern())) {
                        index = 62;
                    }
                    break;
                }
                case 2034588468:
                    if (name.equals(decrypt((char) (40409 - View.MeasureSpec.getMode(0)),
                            View.MeasureSpec.getSize(0) + 13,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1277).intern())) {
                        index = 69;
                    }
                    break;
                // A hash with no case leaves index at -1, which the second switch sends to its
                // logging default.
                default:
                    break;
            }
            // This is the second stage, where each index maps to exactly one handler call whose
            // return value is passed straight back. Static calls take only what they need: the
            // arguments, the context, or nothing. Instance calls on the handler fields may also
            // receive the callback.
            switch (index) {
                // Indexes 0 to 3 go to ArrayFunctions. Indexes 2 and 3 reach two overloads of
                // invoke3, one taking only the context and one taking the context and the
                // arguments.
                case 0: return ArrayFunctions.invoke1(arguments);
                case 1: return ArrayFunctions.invoke2(arguments);
                case 2: return ArrayFunctions.invoke3(context);
                case 3: return ArrayFunctions.invoke3(context, arguments);
                // Indexes 4 to 7 go to ListFunctions, each given only the argument list.
                case 4: return ListFunctions.invoke1(arguments);
                case 5: return ListFunctions.invoke2(arguments);
                case 6: return ListFunctions.invoke3(arguments);
                case 7: return ListFunctions.invoke4(arguments);
                // Indexes 8 to 12 go to DeviceFunctions. Indexes 9 and 12 reach two overloads of
                // invoke2, with and without the arguments.
                case 8: return DeviceFunctions.invoke1(arguments);
                case 9: return DeviceFunctions.invoke2(arguments);
                case 10: return DeviceFunctions.invoke3(arguments);
                case 11: return DeviceFunctions.invoke4(arguments);
                case 12: return DeviceFunctions.invoke2();
                // Indexes 13 to 15 go to StringFunctions, and index 15 takes no input.
                case 13: return StringFunctions.invoke1(arguments);
                case 14: return StringFunctions.invoke2(arguments);
                case 15: return StringFunctions.invoke3();
                // Indexes 16 to 19 are static MathFunctions methods given only the arguments.
                // Indexes 20 to 23 call the mathFunctions instance with callback, context and
                // arguments, in that order. Static and instance methods share names such as
                // invoke3 but are different overloads.
                case 16: return MathFunctions.invoke1(arguments);
                case 17: return MathFunctions.invoke2(arguments);
                case 18: return MathFunctions.invoke3(arguments);
                case 19: return MathFunctions.invoke4(arguments);
                case 20: return mathFunctions.invoke5(scriptCallback, context, arguments);
                case 21: return mathFunctions.invoke3(scriptCallback, context, arguments);
                case 22: return mathFunctions.invoke4(scriptCallback, context, arguments);
                case 23: return mathFunctions.invoke1(scriptCallback, context, arguments);
                // Indexes 24 to 27 go to static TextFunctions methods that take only the
                // arguments.
                case 24: return TextFunctions.invoke1(arguments);
                case 25: return TextFunctions.invoke2(arguments);
                case 26: return TextFunctions.invoke3(arguments);
                case 27: return TextFunctions.invoke4(arguments);
                // Indexes 28 to 55 go to ColorFunctions. Instance calls come in three shapes:
                // context, arguments and callback; context and arguments; and arguments alone. One
                // method name such as invoke12 is reached under several indexes through different
                // overloads, so an index must be changed together with its argument shape.
                case 28: return colorFunctions.invoke12(context, arguments, scriptCallback);
                case 29: return ColorFunctions.invoke1(arguments);
                case 30: return ColorFunctions.invoke2(arguments);
                case 31: return colorFunctions.invoke12(arguments);
                case 32: return colorFunctions.invoke1(context, arguments, scriptCallback);
                case 33: return colorFunctions.invoke13(arguments);
                case 34: return colorFunctions.invoke13(context, arguments, scriptCallback);
                case 35: return ColorFunctions.invoke3(arguments);
                case 36: return ColorFunctions.invoke4(arguments);
                case 37: return colorFunctions.invoke2(context, arguments, scriptCallback);
                case 38: return colorFunctions.invoke3(context, arguments, scriptCallback);
                case 39: return colorFunctions.invoke14(context, arguments, scriptCallback);
                case 40: return colorFunctions.invoke15(context, arguments, scriptCallback);
                case 41: return colorFunctions.invoke16(context, arguments, scriptCallback);
                case 42: return colorFunctions.invoke17(context, arguments, scriptCallback);
                case 43: return colorFunctions.invoke14(arguments);
                case 44: return colorFunctions.invoke15(arguments);
                case 45: return colorFunctions.invoke16(arguments);
                case 46: return colorFunctions.invoke17(arguments);
                case 47: return ColorFunctions.invoke5(arguments);
                case 48: return colorFunctions.invoke4(context, arguments, scriptCallback);
                case 49: return colorFunctions.invoke12(context, arguments);
                case 50: return ColorFunctions.invoke6(arguments);
                case 51: return ColorFunctions.invoke7(arguments);
                case 52: return ColorFunctions.invoke8(arguments);
                case 53: return ColorFunctions.invoke9(arguments);
                case 54: return ColorFunctions.invoke10(arguments);
                case 55: return ColorFunctions.invoke11(arguments);
                // Index 56 is the only ViewFunctions entry, and it gets both the context and the
                // arguments.
                case 56: return ViewFunctions.invoke1(context, arguments);
                // Indexes 57 to 82 go to TimeFunctions, mostly to static methods taking the
                // context, the arguments or nothing. Indexes 58 and 82 use the timeFunctions
                // instance, and 58 is the only one in this range given the callback.
                case 57: return TimeFunctions.invoke1(context, arguments);
                case 58: return timeFunctions.invoke2(context, arguments, scriptCallback);
                case 59: return TimeFunctions.invoke2(context);
                case 60: return TimeFunctions.invoke3(context);
                case 61: return TimeFunctions.invoke4();
                case 62: return TimeFunctions.invoke3();
                case 63: return TimeFunctions.invoke2();
                case 64: return TimeFunctions.invoke5();
                case 65: return TimeFunctions.invoke1();
                case 66: return TimeFunctions.invoke6();
                case 67: return TimeFunctions.invoke7();
                case 68: return TimeFunctions.invoke8();
                case 69: return TimeFunctions.invoke1(context);
                case 70: return TimeFunctions.invoke5(context);
                case 71: return TimeFunctions.invoke10();
                case 72: return TimeFunctions.invoke9();
                case 73: return TimeFunctions.invoke4(context);
                case 74: return TimeFunctions.invoke9(context);
                case 75: return TimeFunctions.invoke1(arguments);
                case 76: return TimeFunctions.invoke11();
                case 77: return TimeFunctions.invoke2(arguments);
                case 78: return TimeFunctions.invoke6(context);
                case 79: return TimeFunctions.invoke8(context);
                case 80: return TimeFunctions.invoke12();
                case 81: return TimeFunctions.invoke13();
                case 82: return timeFunctions.invoke4(arguments);
                // Indexes 83 to 86 go to KeyFunctions, and only index 83 also receives the
                // context.
                case 83: return KeyFunctions.invoke1(context, arguments);
                case 84: return KeyFunctions.invoke1(arguments);
                case 85: return KeyFunctions.invoke2(arguments);
                case 86: return KeyFunctions.invoke3(arguments);
                // Indexes 87 to 93 call the processFunctions instance, each with context,
                // arguments and callback.
                case 87: return processFunctions.invoke1(context, arguments, scriptCallback);
                case 88: return processFunctions.invoke2(context, arguments, scriptCallback);
                case 89: return processFunctions.invoke3(context, arguments, scriptCallback);
                case 90: return processFunctions.invoke4(context, arguments, scriptCallback);
                case 91: return processFunctions.invoke5(context, arguments, scriptCallback);
                case 92: return processFunctions.invoke6(context, arguments, scriptCallback);
                case 93: return processFunctions.invoke7(context, arguments, scriptCallback);
                // Indexes 94 to 100 go to static ArrayUtilFunctions methods, and index 100 takes
                // no input.
                case 94: return ArrayUtilFunctions.invoke1(arguments);
                case 95: return ArrayUtilFunctions.invoke2(arguments);
                case 96: return ArrayUtilFunctions.invoke3(arguments);
                case 97: return ArrayUtilFunctions.invoke4(arguments);
                case 98: return ArrayUtilFunctions.invoke5(arguments);
                case 99: return ArrayUtilFunctions.invoke6(arguments);
                case 100: return ArrayUtilFunctions.invoke1();
                // Indexes 101 to 103 call the objectFunctions instance with the context and the
                // arguments.
                case 101: return objectFunctions.invoke1(context, arguments);
                case 102: return objectFunctions.invoke2(context, arguments);
                case 103: return objectFunctions.invoke3(context, arguments);
                // This branch handles index -1, meaning no case or no full-name match, and any
                // other index the switch does not list. The message is two decoded fragments
                // around the requested name. It is logged under the context's name with no
                // throwable, and null tells the caller nothing ran.
                default:
                    ScriptLogger.invoke1(context.getName(), new StringBuilder().append(decrypt((char) ExpandableListView.getPackedPositionType(0L), ExpandableListView.getPackedPositionType(0L) + 23, View.MeasureSpec.makeMeasureSpec(0, 0) + 1885).intern()).append(name).append(decrypt((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5673), (android.os.Process.myTid() >> 22) + 22, 1907 - TextUtils.lastIndexOf("", '0')).intern()).toString(), null);
                    return null;
            }
        } catch (Exception exc) {
            // Logs a decoded prefix followed by the name, with the caught exception attached,
            // under the context's name. Control then leaves the try block and null is returned.
            ScriptLogger.invoke1(context.getName(), new StringBuilder().append(decrypt((char) TextUtils.indexOf("", "", 0), Gravity.getAbsoluteGravity(0, 0) + 23, (ViewConfiguration.getPressedStateDuration() >> 16) + 1885).intern()).append(name).toString(), exc);
        }
        // This line is reached only after the catch, since every branch inside the try returns.
        return null;
    }

    // Rolling counters that pick between alternative handlers for some function names
    private static int primaryCounter = 1;

    /**
     * secondaryCounter starts at 0. Like primaryCounter, it is written only by the counter cases
     * in execute, each time as a sum modulo 128, so both stay within 0 to 127 once updated. Being
     * static, the two counters are shared by every instance of the dispatcher.
     */
    private static int secondaryCounter;

    /**
     * keyTable holds the source characters for decrypt, an array of 1930 chars created in the
     * static initializer. Each decode reads the window from offset to offset plus length, so that
     * window must stay inside the array.
     */
    private static char[] keyTable;

    /**
     * keyMultiplier is the per-position mixing factor for decrypt. Position i is XORed with i
     * times this value, computed in long arithmetic and cut to its low 16 bits by the char cast.
     */
    private static long keyMultiplier;

    static {
        // Class initialization reads the chars as a char view of a byte buffer, two bytes per char
        // and big-endian by ByteBuffer's default, and then sets the multiplier. Both are in place
        // before any execute call can decode, because static initialization completes first.
        try {
            char[] keyTable = new char[1930];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(keyTable, 0, 1930);
            ScriptFunctionDispatcher.keyTable = keyTable;
            keyMultiplier = 3150574637607167782L;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable leave the initializer without being declared here. The
            // throw keyword satisfies the compiler, which cannot see that rethrow never returns. A
            // failure here stops the class from initializing, so no dispatch can take place.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length chars. Char i is keyTable[offset + i] XORed with the low 16 bits
     * of i times keyMultiplier and with the seed ch. For i = 0 the product is 0, so the first char
     * is just keyTable[offset] XOR ch. A negative length throws NegativeArraySizeException and a
     * window past the table's end throws ArrayIndexOutOfBoundsException. Inside execute's try,
     * both end in the catch.
     */
    private static String decrypt(char ch, int length, int offset) {
        // The loop counter lives in the shared DecodeState rather than in a local variable. The
        // lock therefore stops two threads from advancing each other's position mid-decode, and
        // any code touching DecodeState.index must hold DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            // The counter is reset on every call because the previous decode left it at that
            // call's length.
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The XOR mixes a char with a long, so the result is a long. The cast keeps only
                // its low 16 bits, so large products wrap without error.
                result[DecodeState.index] = (char) (keyTable[DecodeState.index + offset] ^ (DecodeState.index * keyMultiplier) ^ ch);
                DecodeState.index++;
            }
            // Returns a fresh String on each call, and the callers intern it before comparing.
            return new String(result);
        }
    }

    /**
     * Casts to the type parameter T, which is erased, so the cast does nothing at runtime and the
     * original throwable is thrown as it is. Callers need not declare checked exceptions. The
     * method never returns, and the RuntimeException return type only lets callers write throw
     * rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
