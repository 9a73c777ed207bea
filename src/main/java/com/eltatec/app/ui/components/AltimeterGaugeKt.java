/*
 * Draws a round altimeter dial in Compose: a ticked, labelled scale, a spring-animated needle and
 * a digital readout of the altitude in meters. AltimeterGauge keeps the current scale max in
 * remembered state and asks pickScale for the scale the altitude needs. It writes any change back
 * to that state and animates both the max and the needle toward their targets. Its remembered draw
 * callback paints bezel, face, ticks and labels, then passes the needle to drawAltNeedle and the
 * readout to drawAltDigitalBox, reusing remembered Paint and path objects on each frame.
 * ALT_SCALES must stay in ascending order of max, since both the scale lookup and pickScale search
 * it by position.
 */
package com.eltatec.app.ui.components;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.AndroidPathFactory;
import unnamed.AnimatedFloatState;
import unnamed.AngleMath;
import unnamed.ArrayListUtils;
import unnamed.CanvasUtils;
import unnamed.CollectionsKt2;
import unnamed.Callback;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.Composer2;
import unnamed.ComposeDefaults;
import unnamed.ComposePath;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.DrawScope;
import unnamed.FloatState;
import unnamed.GradientBrush;
import unnamed.Logger2;
import unnamed.MathUtils;
import unnamed.ModifierCompanion;
import unnamed.Modifier2;
import unnamed.MutableFloatState;
import unnamed.PathBase;
import unnamed.RecomposeUtils;
import unnamed.ScopeUpdateScope2;
import unnamed.SpringSpec;
import unnamed.State2;
import unnamed.StrokeStyle;
import unnamed.Unit2;

public final class AltimeterGaugeKt {
    /**
     * Each entry gives a dial max in meters, then the major and minor tick steps; e.g. the 2000
     * scale puts a labelled tick every 500 and a small tick every 100. The rising order of max is
     * what pickScale's forward and reverse searches depend on.
     */
    private static final List<AltScale> ALT_SCALES = ArrayListUtils.listOf(new AltScale[]{new AltScale(500.0f, 100, 20), new AltScale(1000.0f, 200, 50), new AltScale(2000.0f, 500, 100), new AltScale(3000.0f, 500, 100), new AltScale(5000.0f, 1000, 200), new AltScale(8000.0f, 2000, 500)});
    /**
     * The dial spans 270 degrees starting at 135; the tick loop and drawAltNeedle pass these same
     * two values to AngleMath.map as literals.
     */
    private static final float START_ANGLE = 135.0f;
    private static final float SWEEP_ANGLE = 270.0f;
    private static final long FaceBg = ColorFactory.colorFromLong(4278852106L);
    private static final long BezelOuter = ColorFactory.colorFromLong(4279904794L);
    private static final long BezelHighlight = ColorFactory.colorFromLong(4280957482L);
    /**
     * TickGreen is shared by the ticks, the tick labels, the ALT caption and the readout text.
     */
    private static final long TickGreen = ColorFactory.colorFromLong(4281597747L);
    private static final long NeedleYellow = ColorFactory.colorFromLong(4294967040L);
    private static final long NeedleHighlight = ColorFactory.colorFromLong(4294967176L);
    private static final long CenterCap = ColorFactory.colorFromLong(4279904794L);
    private static final long CenterCapHL = ColorFactory.colorFromLong(4282010170L);
    private static final long DigitalBg = ColorFactory.colorFromLong(4278196736L);
    private static final long DigitalBorder = ColorFactory.colorFromLong(4278203136L);

    /**
     * The scale-max holder is created as a MutableFloatState in AltimeterGauge, which is what this
     * cast and the one in writeAltMax rely on.
     */
    private static final float readAltMax(FloatState altMaxState) {
        return ((MutableFloatState) altMaxState).getFloatValue();
    }

    private static final void writeAltMax(FloatState altMaxState, float value) {
        ((MutableFloatState) altMaxState).setFloatValue(value);
    }

    /**
     * Animated states hold a boxed Number; this and readNeedleValue unbox it, and both are called
     * inside the draw callback so each frame reads the latest animated value.
     */
    private static final float readMaxValue(State2 maxState) {
        return ((Number) maxState.getValue()).floatValue();
    }

    private static final float readNeedleValue(State2 needleState) {
        return ((Number) needleState.getValue()).floatValue();
    }

    /**
     * i carries per-parameter change bits from the caller (1 forces, 2/4 for altitude, 16/32 for
     * modifier) and i2 marks defaulted parameters, with 2 meaning the modifier was omitted.
     */
    public static final void AltimeterGauge(final double altitudeMeters, Modifier2 modifier, Composer2 composer, int i, int i2) {
        int changedFlags;
        final Modifier2 modifier2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1778173392);
        // Unless the caller already reported the altitude's status, compare it with the previous
        // composition: 4 means changed, 2 unchanged.
        if ((i & 6) != 0) {
            changedFlags = i;
        } else {
            changedFlags = i | (composerImpl.changed(altitudeMeters) ? 4 : 2);
        }
        boolean modifierDefault = (i2 & 2) != 0;
        // An omitted modifier is recorded as 48 without being compared, since the default is the
        // fixed ModifierCompanion instance.
        if (modifierDefault) {
            changedFlags |= 48;
        } else if ((i & 48) == 0) {
            changedFlags |= composerImpl.changedRef(modifier) ? 32 : 16;
        }
        // The second argument is false only when both parameters are reported unchanged (2 + 16 =
        // 18) with the force bit clear; otherwise the body runs, else skipToGroupEnd reuses the
        // previous output.
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            Modifier2 modifier4 = modifierDefault ? ModifierCompanion.INSTANCE : modifier;
            // The scale max lives in remembered state seeded with the first scale's max (500), so
            // the dial keeps its range across recompositions and changes only through pickScale.
            Object rememberedState = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            Object altMaxValue;
            if (rememberedState == empty) {
                float firstMax = ((AltScale) CollectionsKt2.first(ALT_SCALES)).getMax();
                MutableFloatState mutableFloatState = new MutableFloatState(firstMax);
                composerImpl.updateRememberedValue(mutableFloatState);
                altMaxValue = mutableFloatState;
            } else {
                altMaxValue = rememberedState;
            }
            final FloatState altMaxState = (FloatState) altMaxValue;
            boolean altMaxChanged = composerImpl.changed(readAltMax(altMaxState));
            Object rememberedScale = composerImpl.rememberedValue();
            // The AltScale is looked up again only when the stored max differs from the previous
            // composition or on first run; it matches max by exact float equality and falls back
            // to the first scale, e.g. a stored 3000 finds the 3000/500/100 entry.
            if (altMaxChanged || rememberedScale == empty) {
                AltScale foundScale;
                Iterator<AltScale> scaleIterator = ALT_SCALES.iterator();
                while (true) {
                    if (!scaleIterator.hasNext()) {
                        foundScale = null;
                        break;
                    }
                    AltScale candidate = scaleIterator.next();
                    if (candidate.getMax() == readAltMax(altMaxState)) {
                        foundScale = candidate;
                        break;
                    }
                }
                if (foundScale == null) {
                    foundScale = (AltScale) CollectionsKt2.first(ALT_SCALES);
                }
                rememberedScale = foundScale;
                composerImpl.updateRememberedValue(rememberedScale);
            }
            final AltScale activeScale = (AltScale) rememberedScale;
            // Non-finite altitudes are shown as zero
            final double safeAltitude = Math.abs(altitudeMeters) <= Double.MAX_VALUE ? altitudeMeters : 0.0;
            float rawAltitude = (float) safeAltitude;
            // Negative readings count as zero for the scale choice, so -15 m never asks for a
            // larger scale.
            float clampedAltitude = rawAltitude < 0.0f ? 0.0f : rawAltitude;
            final AltScale target = pickScale(clampedAltitude, activeScale);
            float maxValue = target.getMax();
            // Any difference between the stored max and the target is written back, so the next
            // composition finds the stored max changed and looks up the matching AltScale again.
            boolean maxChanged = (readAltMax(altMaxState) > maxValue ? 1 : (readAltMax(altMaxState) == maxValue ? 0 : -1)) != 0;
            if (maxChanged) {
                writeAltMax(altMaxState, target.getMax());
            }
            // The dial max animates toward the target scale, so the tick angles and the needle
            // angle slide rather than jump when the scale switches.
            final State2 animatedMax = AnimatedFloatState.animateFloat(target.getMax(), ComposeDefaults.springSpec(0.9f, 60.0f, null, 4), "altMax", composerImpl, 3120, 20);
            // The needle aims at the raw altitude limited to the target scale: -20 becomes 0, and
            // 9500 on the 8000 scale becomes 8000.
            float needleTarget = MathUtils.clamp(rawAltitude, 0.0f, target.getMax());
            SpringSpec needleSpring = ComposeDefaults.springSpec(0.55f, 35.0f, null, 4);
            final State2 animatedNeedle = AnimatedFloatState.animateFloat(needleTarget, needleSpring, "altNeedle", composerImpl, 3120, 20);
            // Bold (style 1), regular (style 0) and monospace paints are made once and reused; the
            // draw code sets each one's color and size right before use, so no stale size carries
            // over between frames.
            Object rememberedBold = composerImpl.rememberedValue();
            if (rememberedBold == empty) {
                Paint textPaintBold = Logger2.newPaint(true);
                textPaintBold.setTextAlign(Paint.Align.CENTER);
                textPaintBold.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                rememberedBold = textPaintBold;
                composerImpl.updateRememberedValue(rememberedBold);
            }
            final Paint textPaintBold2 = (Paint) rememberedBold;
            Object rememberedRegular = composerImpl.rememberedValue();
            if (rememberedRegular == empty) {
                Paint textPaintRegular = Logger2.newPaint(true);
                textPaintRegular.setTextAlign(Paint.Align.CENTER);
                textPaintRegular.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
                rememberedRegular = textPaintRegular;
                composerImpl.updateRememberedValue(rememberedRegular);
            }
            final Paint textPaintRegular2 = (Paint) rememberedRegular;
            Object rememberedValuePaint = composerImpl.rememberedValue();
            if (rememberedValuePaint == empty) {
                Paint textPaintValue2 = Logger2.newPaint(true);
                textPaintValue2.setTextAlign(Paint.Align.CENTER);
                textPaintValue2.setTypeface(Typeface.MONOSPACE);
                rememberedValuePaint = textPaintValue2;
                composerImpl.updateRememberedValue(rememberedValuePaint);
            }
            final Paint textPaintValue3 = (Paint) rememberedValuePaint;
            // Both paths persist between frames and are rebuilt in place by drawAltNeedle, which
            // resets each first; the second one carries the needle's shadow.
            Object rememberedNeedlePath = composerImpl.rememberedValue();
            if (rememberedNeedlePath == empty) {
                rememberedNeedlePath = AndroidPathFactory.create();
                composerImpl.updateRememberedValue(rememberedNeedlePath);
            }
            final PathBase needlePath = (PathBase) rememberedNeedlePath;
            Object rememberedHighlightPath = composerImpl.rememberedValue();
            if (rememberedHighlightPath == empty) {
                rememberedHighlightPath = AndroidPathFactory.create();
                composerImpl.updateRememberedValue(rememberedHighlightPath);
            }
            final PathBase highlightPath = (PathBase) rememberedHighlightPath;
            // The draw callback captures all of these values, so it is rebuilt when any changes;
            // safeAltitude is included because the readout draws it directly rather than through
            // an animated state.
            boolean drawInvalid = composerImpl.changedObject(textPaintBold2) | composerImpl.changedRef(animatedMax) | composerImpl.changedRef(target) | composerImpl.changedObject(textPaintRegular2) | composerImpl.changedRef(animatedNeedle) | composerImpl.changedObject(needlePath) | composerImpl.changedObject(highlightPath) | composerImpl.changed(safeAltitude) | composerImpl.changedObject(textPaintValue3);
            Object drawValue = composerImpl.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = (Callback) obj -> {
                    DrawScope drawScope = (DrawScope) obj;
                    // Size and offsets are two float bit patterns packed into one long
                    float cx = Float.intBitsToFloat((int) (drawScope.size() >> 32)) / 2.0f;
                    float cy = Float.intBitsToFloat((int) (drawScope.size() & 4294967295L)) / 2.0f;
                    // The bezel leaves a 4% margin inside the smaller half-size; e.g. a 400 by 300
                    // canvas gives center (200, 150), r = 144, face radius r2 about 126.7 and tick
                    // radius faceR about 116.6.
                    float r = Math.min(cx, cy) * 0.96f;
                    DrawScope.drawCircle(drawScope, BezelOuter, r, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), null, 120);
                    float r2 = r * 0.88f;
                    // A 3-pixel stroked ring 2 pixels outside the face marks the bezel edge; the
                    // face is then filled and shaded with a two-color gradient centred on it.
                    DrawScope.drawCircle(drawScope, BezelHighlight, r2 + 2.0f, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), new StrokeStyle(3.0f, 0.0f, 0, 0, null, 30), 104);
                    DrawScope.drawCircle(drawScope, FaceBg, r2, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), null, 120);
                    List listOf = ArrayListUtils.listOf(new ColorUtils[]{new ColorUtils(ColorFactory.colorFromInt(0)), new ColorUtils(ColorFactory.colorFromInt(1073741824))});
                    long faceCenter = ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L);
                    DrawScope.drawCircleWithBrush(drawScope, new GradientBrush(listOf, faceCenter, r2), r2, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), null, 120);
                    float faceR = r2 * 0.92f;
                    // Major ticks are 15% of the face radius long and minor ones 6%; minorLen is
                    // reused below as the radius of the cap's gradient disc.
                    float majorLen = 0.15f * faceR;
                    float minorLen = 0.06f * faceR;
                    textPaintBold2.setColor(ColorFactory.toArgb(TickGreen));
                    textPaintBold2.setTextSize(faceR * 0.14f);
                    float maxVal = readMaxValue(animatedMax);
                    int majorInt = target.getMajor();
                    int minorInt = target.getMinor();
                    // Ticks step by the target scale's minor step up to the animated max truncated
                    // to int, while their angle is mapped against that animated max, so during a
                    // scale change the ticks spread or bunch as the max slides. Values that are
                    // multiples of the major step get a thicker, longer line and a number, e.g. on
                    // the 1000 scale ticks fall every 50 and labels every 200.
                    for (int tickVal = 0; tickVal <= (int) maxVal; tickVal += minorInt) {
                        double rad = Math.toRadians(AngleMath.map(tickVal, maxVal, 270.0f, 135.0f));
                        float cosA = (float) Math.cos(rad);
                        float sinA = (float) Math.sin(rad);
                        boolean isMajor = tickVal % majorInt == 0;
                        float tickWidth = isMajor ? 3.5f : 1.2f;
                        float innerR = faceR - (isMajor ? majorLen : minorLen);
                        DrawScope.drawLine(drawScope, TickGreen, ((long) Float.floatToRawIntBits(faceR * cosA + cx) << 32) | (Float.floatToRawIntBits(faceR * sinA + cy) & 4294967295L), ((long) Float.floatToRawIntBits(innerR * cosA + cx) << 32) | (Float.floatToRawIntBits(innerR * sinA + cy) & 4294967295L), tickWidth, 0, null, 496);
                        if (isMajor) {
                            // Labels sit just inside the major ticks; drawText places text by its
                            // baseline, so 0.38 of the text size is added to bring the digits
                            // roughly level with the label point.
                            float labelR = (faceR - majorLen) - (faceR * 0.09f);
                            float labelY = textPaintBold2.getTextSize() * 0.38f + (labelR * sinA + cy);
                            CanvasUtils.nativeCanvas(drawScope).drawText(String.valueOf(tickVal), labelR * cosA + cx, labelY, textPaintBold2);
                        }
                    }
                    textPaintRegular2.setColor(ColorFactory.toArgb(TickGreen));
                    textPaintRegular2.setTextSize(faceR * 0.1f);
                    // The caption sits a little above the hub, clear of the needle's pivot.
                    CanvasUtils.nativeCanvas(drawScope).drawText("ALT", cx, cy - (0.08f * faceR), textPaintRegular2);
                    // The needle is drawn after the ticks so it lies over them, and the cap after
                    // the needle so it covers the hub.
                    drawAltNeedle(drawScope, cx, cy, faceR, readNeedleValue(animatedNeedle), readMaxValue(animatedMax), needlePath, highlightPath);
                    float capR = faceR * 0.065f;
                    DrawScope.drawCircle(drawScope, CenterCap, capR, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), null, 120);
                    List capColors = ArrayListUtils.listOf(new ColorUtils[]{new ColorUtils(CenterCapHL), new ColorUtils(CenterCap)});
                    // The cap's gradient is centred 2 pixels up and left of the hub, and its disc
                    // uses minorLen (0.06 faceR), slightly smaller than capR (0.065 faceR),
                    // leaving a thin rim of flat cap color.
                    long capCenter = ((long) Float.floatToRawIntBits(cx - 2.0f) << 32) | (Float.floatToRawIntBits(cy - 2.0f) & 4294967295L);
                    DrawScope.drawCircleWithBrush(drawScope, new GradientBrush(capColors, capCenter, capR), minorLen, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), null, 120);
                    // The readout box is centred 72% of the face radius below the hub.
                    float boxCy = cy + (0.72f * faceR);
                    drawAltDigitalBox(drawScope, cx, boxCy, faceR, safeAltitude, textPaintValue3);
                    return Unit2.INSTANCE;
                };
                composerImpl.updateRememberedValue(drawValue);
            }
            Callback onDraw = (Callback) drawValue;
            // Shifting right by 3 and masking with 14 moves the modifier's change bits (16/32
            // become 2/4) into the slot drawCanvas reads for its modifier argument.
            ComposeDefaults.drawCanvas((changedFlags >> 3) & 14, composerImpl, onDraw, modifier4);
            modifier2 = modifier4;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        final Modifier2 modifier5 = modifier2;
        // A restart scope re-invokes this function with the same arguments and the change flags
        // from updateChangedFlags(i | 1), so the body is re-run rather than skipped.
        ScopeUpdateScope2 endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final int i9 = i;
            final int i10 = i2;
            endRestartGroup.block = (composer2, changed) -> {
                AltimeterGauge(altitudeMeters, modifier5, (Composer2) composer2, RecomposeUtils.updateChangedFlags(i9 | 1), i10);
                return Unit2.INSTANCE;
            };
        }
    }

    private static final void drawAltDigitalBox(DrawScope drawScope, float cx, float cy, float faceR, double value, Paint textPaint) {
        // The box is 0.62 by 0.24 of faceR centred on (cx, cy); a border rect is drawn first and a
        // fill inset 1.5 pixels on each side over it, so the border shows as a 1.5-pixel rim.
        float boxW = faceR * 0.62f;
        float boxH = faceR * 0.24f;
        long borderColor = DigitalBorder;
        float left = cx - (boxW / 2.0f);
        float top = cy - (boxH / 2.0f);
        DrawScope.drawRoundRect(drawScope, borderColor, ((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L), ((long) Float.floatToRawIntBits(boxW) << 32) | (Float.floatToRawIntBits(boxH) & 4294967295L), ((long) Float.floatToRawIntBits(4.0f) << 32) | (Float.floatToRawIntBits(4.0f) & 4294967295L), null, 240);
        float innerL = left + 1.5f;
        float innerT = top + 1.5f;
        DrawScope.drawRoundRect(drawScope, DigitalBg, ((long) Float.floatToRawIntBits(innerL) << 32) | (Float.floatToRawIntBits(innerT) & 4294967295L), ((long) Float.floatToRawIntBits(boxW - 3.0f) << 32) | (Float.floatToRawIntBits(boxH - 3.0f) & 4294967295L), ((long) Float.floatToRawIntBits(3.0f) << 32) | (Float.floatToRawIntBits(3.0f) & 4294967295L), null, 240);
        textPaint.setColor(ColorFactory.toArgb(TickGreen));
        textPaint.setTextSize(boxH * 0.75f);
        // The altitude is truncated toward zero before formatting, e.g. 1234.9 shows as 1234; with
        // a text size of 0.75 box height, a baseline a quarter box height below center roughly
        // centres the digits.
        String text = AngleMath.formatWithUnit((int) value, " m");
        CanvasUtils.nativeCanvas(drawScope).drawText(text, cx, cy + (boxH * 0.25f), textPaint);
    }

    private static final void drawAltNeedle(DrawScope drawScope, float cx, float cy, float faceR, float altitude, float maxValue, PathBase needlePath, PathBase highlightPath) {
        // The angle uses the animated altitude and animated max; the tip lies 0.78 faceR out along
        // it and the counterweight point 0.15 faceR the opposite way.
        double angleRad = Math.toRadians(AngleMath.map(altitude, maxValue, 270.0f, 135.0f));
        float cosA = (float) Math.cos(angleRad);
        float sinA = (float) Math.sin(angleRad);
        float needleLen = faceR * 0.78f;
        float counterLen = faceR * 0.15f;
        // (-sinA, cosA) is the unit vector across the needle; the hub corners sit baseHalf * 3
        // (0.054 faceR) to each side and the tail corners baseHalf * 1.5.
        float baseHalf = faceR * 0.018f;
        float tipX = cx + (needleLen * cosA);
        float tipY = cy + (needleLen * sinA);
        float counterX = cx - (counterLen * cosA);
        float counterY = cy - (counterLen * sinA);
        float shadowOff = 2.0f;
        // The shadow is a four-point outline of tip, one hub corner, counterweight point and the
        // other hub corner, shifted 2 pixels right and down and drawn first so it lies under the
        // needle.
        ComposePath shadowPath = (ComposePath) highlightPath;
        shadowPath.reset();
        shadowPath.moveTo(tipX + shadowOff, tipY + shadowOff);
        shadowPath.lineTo((cx + (sinA * (-baseHalf) * 3.0f)) + shadowOff, (cy + (cosA * baseHalf * 3.0f)) + shadowOff);
        shadowPath.lineTo(counterX + shadowOff, counterY + shadowOff);
        shadowPath.lineTo((cx - (sinA * (-baseHalf) * 3.0f)) + shadowOff, (cy - (cosA * baseHalf * 3.0f)) + shadowOff);
        shadowPath.close();
        DrawScope.drawPath(drawScope, shadowPath, ColorFactory.colorFromInt(1073741824), null, 60);
        // The needle outline has five points: tip, hub corner, two tail corners half as far apart
        // as the hub corners, and the other hub corner.
        ComposePath needlePathTyped = (ComposePath) needlePath;
        needlePathTyped.reset();
        needlePathTyped.moveTo(tipX, tipY);
        needlePathTyped.lineTo(cx + (sinA * (-baseHalf) * 3.0f), cy + (cosA * baseHalf * 3.0f));
        needlePathTyped.lineTo(counterX + ((-baseHalf) * sinA * 1.5f), counterY + (baseHalf * cosA * 1.5f));
        needlePathTyped.lineTo(counterX - ((-baseHalf) * sinA * 1.5f), counterY - (baseHalf * cosA * 1.5f));
        needlePathTyped.lineTo(cx - (sinA * (-baseHalf) * 3.0f), cy - (cosA * baseHalf * 3.0f));
        needlePathTyped.close();
        DrawScope.drawPath(drawScope, needlePathTyped, NeedleYellow, null, 60);
        // A 1.5-pixel line from hub to tip runs along the needle's center as a highlight.
        DrawScope.drawLine(drawScope, NeedleHighlight, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), ((long) Float.floatToRawIntBits(tipX) << 32) | (Float.floatToRawIntBits(tipY) & 4294967295L), 1.5f, 0, null, 496);
    }

    // Scales up at once; scales down only once the altitude is well below the smaller scale's max
    private static final AltScale pickScale(float altitude, AltScale current) {
        // Find the smallest scale whose max covers the altitude, falling back to the last (8000)
        // above that.
        AltScale found;
        Iterator<AltScale> scaleIterator = ALT_SCALES.iterator();
        while (true) {
            if (!scaleIterator.hasNext()) {
                found = null;
                break;
            }
            AltScale candidate = scaleIterator.next();
            if (altitude <= candidate.getMax()) {
                found = candidate;
                break;
            }
        }
        AltScale next = found;
        if (next == null) {
            next = (AltScale) CollectionsKt2.last(ALT_SCALES);
        }
        AltScale needed = next;
        // A larger need switches up at once: current 500 and altitude 750 give needed 1000, which
        // is returned.
        if (needed.getMax() > current.getMax()) {
            return needed;
        }
        if (needed.getMax() >= current.getMax()) {
            return current;
        }
        // For a smaller need the candidate is the largest scale below current, not needed itself,
        // so the dial steps down one scale per composition; e.g. from 3000 at 100 m it moves to
        // 2000, then 1000, then 500.
        List<AltScale> scales = ALT_SCALES;
        ListIterator<AltScale> reverseIterator = scales.listIterator(scales.size());
        AltScale smaller = null;
        while (reverseIterator.hasPrevious()) {
            AltScale candidate = reverseIterator.previous();
            if (candidate.getMax() < current.getMax()) {
                smaller = candidate;
                break;
            }
        }
        AltScale prev = smaller;
        if (prev == null) {
            prev = current;
        }
        AltScale previous2 = prev;
        // Stepping down needs the altitude under 80% of the smaller max: at current 1000, 450 m
        // stays on 1000 since 450 is not below 400, while 390 m drops to 500.
        if (altitude < previous2.getMax() * 0.8f) {
            return previous2;
        }
        return current;
    }
}
