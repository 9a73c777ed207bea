/*
 * Draws an analog rev counter whose needle and gear readout come from a vehicle speed rather than
 * a measured engine speed. TachometerGauge picks a table of six overlapping gear speed bands from
 * the drive code. computeRpmForTach maps the speed to a gear number and an rpm between 1000 and
 * 9000, and both values are animated with springs. A remembered StatePairDrawCallback holding the
 * two animation states is handed to the canvas. drawGauge reads the current animated values and
 * passes them to drawTach, which paints the bezel, dial, red zone, ticks, labels, gear digit,
 * over-rev glow and rotated needle.
 */
package com.eltatec.app.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import unnamed.AndroidGraphicsPath;
import unnamed.AngleMath;
import unnamed.AnimationHelpers;
import unnamed.BrushFactory;
import unnamed.CollectionHelpers;
import unnamed.ColorMath;
import unnamed.ColorValue;
import unnamed.ComposerApi;
import unnamed.ComposerRuntime;
import unnamed.DrawCompat;
import unnamed.DrawContextHolder;
import unnamed.DrawTransform;
import unnamed.DrawingScope;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.ListHelpers;
import unnamed.PathFactory;
import unnamed.RadialGradientBrush;
import unnamed.RangeMath;
import unnamed.RecomposeFlags;
import unnamed.RestartScope;
import unnamed.SizeMath;
import unnamed.StatePairDrawCallback;
import unnamed.StrokeStyle;
import unnamed.TachRecomposeCallback;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.UnaryFunction;
import unnamed.UnitResult;
import unnamed.ValuePair;
import unnamed.ValueState;

public final class TachometerGaugeKt {
    /**
     * Palette stored as packed color values built from ARGB constants; TachWhiteFaint goes through
     * the int overload.
     */
    private static final long TachBgBlack = ColorMath.fromArgb(4278650631L);
    private static final long TachBezelOuter = ColorMath.fromArgb(4280953390L);
    private static final long TachBezelMid = ColorMath.fromArgb(4284243043L);
    private static final long TachBezelHi = ColorMath.fromArgb(4290295998L);
    private static final long TachDialDark = ColorMath.fromArgb(4278848012L);
    private static final long TachDialEdge = ColorMath.fromArgb(4279637786L);
    private static final long TachWhite = ColorMath.fromArgb(4294967295L);
    private static final long TachWhiteDim = ColorMath.fromArgb(4291809231L);
    private static final long TachWhiteFaint = ColorMath.fromArgbInt(1728053247);
    private static final long TachRed = ColorMath.fromArgb(4293212469L);
    private static final long TachRedGlow = ColorMath.fromArgb(4294922834L);
    private static final long TachAmber = ColorMath.fromArgb(4294947584L);

    /**
     * $changed groups are bits 1-2 for gaugeKmh, bits 4-5 (0x30) for gaugeDrive and bits 7-8
     * (0x180) for modifier. Bit 2 of $default marks the drive as omitted and bit 4 marks the
     * modifier as omitted.
     */
    public static final void TachometerGauge(float gaugeKmh, String gaugeDrive, UiModifier modifier, ComposerApi composer,
            int $changed, int $default) {
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(-695228976);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (runtime.changedFloat(gaugeKmh) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int driveDefaulted = $default & 2;
        String drive;
        if (driveDefaulted != 0) {
            $dirty |= 0x30;
            drive = gaugeDrive;
        } else if (($changed & 0x30) == 0) {
            drive = gaugeDrive;
            $dirty |= runtime.changed(gaugeDrive) ? 32 : 16;
        } else {
            drive = gaugeDrive;
        }
        int modifierDefaulted = $default & 4;
        UiModifier modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= runtime.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 0x93 masks bit 0 and the unchanged bit of each group; 146 = 2 + 16 + 128 means all three
        // arguments read unchanged with bit 0 clear.
        if (runtime.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            if (driveDefaulted != 0) {
                // An omitted drive becomes null and then an empty code, which selects the second
                // gear table.
                drive = null;
            }
            if (modifierDefaulted != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            String driveUpper;
            if (drive != null) {
                // Locale.ROOT keeps the case mapping independent of the device locale, so "de"
                // matches as well as "DE".
                driveUpper = drive.toUpperCase(Locale.ROOT);
            } else {
                driveUpper = "";
            }
            List gears;
            // The "DE" table has higher bands (top gear 215–320 km/h) than the other table
            // (175–280). Bands overlap, for example gear 2 starts at 40 while gear 1 ends at 55,
            // so the gear chosen depends on the search in computeRpmForTach.
            if (driveUpper.equals("DE")) {
                TachGear[] gearArray = new TachGear[6];
                gearArray[0] = new TachGear(1, 0.0F, 55.0F);
                gearArray[1] = new TachGear(2, 40.0F, 85.0F);
                gearArray[2] = new TachGear(3, 70.0F, 130.0F);
                gearArray[3] = new TachGear(4, 110.0F, 180.0F);
                gearArray[4] = new TachGear(5, 160.0F, 240.0F);
                gearArray[5] = new TachGear(6, 215.0F, 320.0F);
                gears = ListHelpers.listOf(gearArray);
            } else {
                TachGear[] gearArray = new TachGear[6];
                gearArray[0] = new TachGear(1, 0.0F, 50.0F);
                gearArray[1] = new TachGear(2, 35.0F, 75.0F);
                gearArray[2] = new TachGear(3, 60.0F, 110.0F);
                gearArray[3] = new TachGear(4, 90.0F, 155.0F);
                gearArray[4] = new TachGear(5, 130.0F, 200.0F);
                gearArray[5] = new TachGear(6, 175.0F, 280.0F);
                gears = ListHelpers.listOf(gearArray);
            }
            ValuePair rpmTarget = computeRpmForTach(gaugeKmh, gears);
            // first holds the gear number and second holds the target rpm.
            int gearNumber = ((Number) rpmTarget.first).intValue();
            ValueState rpmAnim = AnimationHelpers.animateFloat(((Number) rpmTarget.second).floatValue(),
                    UiHelpers.spring(0.55F, 110.0F, null, 4), "tach_rpm", runtime, 3120, 20);
            // The gear is animated as a float; drawGauge truncates it and clamps it to 1–6 before
            // display.
            ValueState gearAnim = AnimationHelpers.animateFloat(gearNumber, UiHelpers.spring(0.7F, 200.0F, null, 4), "tach_gear",
                    runtime, 3120, 20);
            // Non-short-circuit | evaluates both checks; the draw callback is recreated only when
            // either state object differs.
            boolean invalid = runtime.changed(rpmAnim) | runtime.changed(gearAnim);
            Object drawBlock = runtime.rememberedValue();
            if (invalid || drawBlock == EmptyMarker.EMPTY) {
                drawBlock = new StatePairDrawCallback(rpmAnim, gearAnim, 1);
                runtime.updateRememberedValue(drawBlock);
            }
            // $dirty >> 6 & 0xe moves the modifier's group from bits 7-8 down to bits 1-2 for
            // drawCanvas.
            UiHelpers.drawCanvas($dirty >> 6 & 0xe, runtime, (UnaryFunction) drawBlock, modifier2);
        } else {
            runtime.skipToGroupEnd();
        }
        RestartScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // The callback captures drive and modifier2 as resolved in this call.
            scope.updateBlock = new TachRecomposeCallback(gaugeKmh, drive, modifier2, $changed, $default);
        }
    }

    private static final float TachometerGauge$lambda$0(ValueState rpmAnim) {
        return ((Number) rpmAnim.getValue()).floatValue();
    }

    private static final float TachometerGauge$lambda$1(ValueState gearAnim) {
        return ((Number) gearAnim.getValue()).floatValue();
    }

    private static final UnitResult TachometerGauge$lambda$2$0(ValueState rpmAnim, ValueState gearAnim, DrawingScope drawScope) {
        // The gear float is truncated toward zero and then clamped to 1..6, so while animating
        // from 2 up to 3 the digit stays 2 until the value reaches 3.
        drawTach(drawScope, TachometerGauge$lambda$0(rpmAnim), RangeMath.clampInt((int) TachometerGauge$lambda$1(gearAnim), 1, 6));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult TachometerGauge$lambda$3(float gaugeKmh, String gaugeDrive, UiModifier modifier, int $changed,
            int $default, ComposerApi composer, int $force) {
        // Re-enters TachometerGauge with bit 0 of $changed set through updateChangedFlags.
        TachometerGauge(gaugeKmh, gaugeDrive, modifier, composer, RecomposeFlags.updateChangedFlags($changed | 1), $default);
        return UnitResult.INSTANCE;
    }

    public static UnitResult drawGauge(ValueState rpmAnim, ValueState gearAnim, DrawingScope drawScope) {
        // Public wrapper the draw callback can call with its two animation states.
        return TachometerGauge$lambda$2$0(rpmAnim, gearAnim, drawScope);
    }

    public static UnitResult recomposeGauge(float gaugeKmh, String gaugeDrive, UiModifier modifier, int $changed, int $default,
            ComposerApi composer, int $force) {
        // Public wrapper for the restart re-entry.
        return TachometerGauge$lambda$3(gaugeKmh, gaugeDrive, modifier, $changed, $default, composer, $force);
    }

    /**
     * For the second table at 100 km/h, the backward search rejects gear 6 (min 175) and gear 5
     * (min 130), then takes gear 4 (min 90). That gives rpm = (100−90)/(155−90)·8000 + 1000 ≈
     * 2231.
     */
    private static final ValuePair computeRpmForTach(float speedKmh, List<TachGear> gears) {
        // Below 1 km/h the gauge idles in first gear
        if (speedKmh < 1.0F) {
            Integer idleGear = 1;
            Float idleRpm = 1000.0F;
            return new ValuePair(idleGear, idleRpm);
        }
        // Highest gear whose minimum speed has been reached
        ListIterator<TachGear> iterator = gears.listIterator(gears.size());
        TachGear candidate;
        do {
            if (!iterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = iterator.previous();
        } while (!(speedKmh >= candidate.getMinKmh()));
        TachGear gear = candidate;
        // The result is null only when no minimum is reached. Both tables start gear 1 at 0 and
        // speeds below 1 returned early, so with them this last-gear fallback is reached only for
        // a NaN speed.
        if (gear == null) {
            gear = (TachGear) CollectionHelpers.last(gears);
        }
        // Position within the chosen band maps linearly onto 1000–9000. At or above maxKmh it
        // stays at 9000, for example any speed from 280 km/h up in gear 6 of the second table.
        float rpm = RangeMath.clamp((speedKmh - gear.getMinKmh()) / (gear.getMaxKmh() - gear.getMinKmh()), 0.0F, 1.0F) * 8000.0F
                + 1000.0F;
        Integer number = gear.getNumber();
        Float boxedRpm = rpm;
        return new ValuePair(number, boxedRpm);
    }

    /**
     * Paints back to front and scales every size from the radius, so the gauge fits the smaller
     * canvas side. Text goes straight to the platform Canvas.
     */
    private static final void drawTach(DrawingScope drawScope, float rpm, int gear) {
        float centerX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F;
        float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
        // The radius fits the smaller side, less 2 px.
        float radius = SizeMath.minDimension(drawScope.getSize()) / 2.0F - 2.0F;
        // Offsets and sizes are packed as x in the high 32 bits and y in the low 32 bits
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        ColorValue[] bezelStops = new ColorValue[3];
        // Bezel: a filled outer disc, then a gradient ring stroked at 0.97 radius, then a mid-tone
        // disc at 0.93 that shows as a thin rim around the 0.9 dial.
        DrawingScope.drawCircleWithColor(drawScope, TachBezelOuter, radius, center, null, 120);
        bezelStops[0] = new ColorValue(TachBezelHi);
        bezelStops[1] = new ColorValue(TachBezelMid);
        bezelStops[2] = new ColorValue(TachBezelOuter);
        List bezelColors = ListHelpers.listOf(bezelStops);
        long bezelStart = (long) Float.floatToRawIntBits(centerX - radius) << 32 | Float.floatToRawIntBits(centerY - radius) & 0xffffffffL;
        long bezelEnd = (long) Float.floatToRawIntBits(centerX + radius) << 32 | Float.floatToRawIntBits(centerY + radius) & 0xffffffffL;
        DrawingScope.drawCircleWithBrush(drawScope, BrushFactory.linearGradient(bezelColors, bezelStart, bezelEnd), radius * 0.97F,
                center, new StrokeStyle(radius * 0.04F, 0.0F, 0, 0, null, 30), 104);
        DrawingScope.drawCircleWithColor(drawScope, TachBezelMid, radius * 0.93F, center, null, 120);
        float dialRadius = radius * 0.9F;
        ColorValue[] dialStops = new ColorValue[3];
        dialStops[0] = new ColorValue(TachDialDark);
        dialStops[1] = new ColorValue(TachBgBlack);
        dialStops[2] = new ColorValue(TachDialEdge);
        List dialColors = ListHelpers.listOf(dialStops);
        DrawingScope.drawCircleWithBrush(drawScope, new RadialGradientBrush(dialColors, center, dialRadius), dialRadius, center,
                null, 120);
        DrawingScope.drawCircleWithColor(drawScope, TachDialEdge, dialRadius * 0.99F, center,
                new StrokeStyle(1.5F, 0.0F, 0, 0, null, 30), 104);
        long redZoneColor = ColorValue.withAlpha(0.85F, TachRed);
        StrokeStyle redZoneStroke = new StrokeStyle(dialRadius * 0.04F, 0.0F, 0, 0, null, 30);
        float redZoneRadius = dialRadius * 0.85F;
        long redZoneTopLeft = (long) Float.floatToRawIntBits(centerX - redZoneRadius) << 32
                | Float.floatToRawIntBits(centerY - redZoneRadius) & 0xffffffffL;
        float redZoneSize = dialRadius * 1.7F;
        // The arc spans 345° to 405° (45°). On the scale used by the ticks (135° start, 270° over
        // 9 steps), 345° is step 7 and 405° is step 9, so the arc covers 7000–9000 rpm.
        drawScope.drawArc(redZoneColor, 345.0F, 59.999996F, redZoneTopLeft,
                (long) Float.floatToRawIntBits(redZoneSize) << 32 | Float.floatToRawIntBits(redZoneSize) & 0xffffffffL, redZoneStroke);
        // Major ticks with labels 0..9, the last three in red
        for (int tick = 0; tick < 10; tick++) {
            // tickAngle receives the index, 9 divisions, a 270° sweep and a 135° start; the minor
            // loop below computes half-steps inline from the same numbers.
            double angle = Math.toRadians(AngleMath.tickAngle(tick, 9.0F, 270.0F, 135.0F));
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            boolean isRed = tick >= 7;
            long tickColor = isRed ? TachRed : TachWhite;
            float tickInner = dialRadius * 0.78F;
            float tickOuter = dialRadius * 0.92F;
            DrawingScope.drawLineWithColor(drawScope, tickColor,
                    (long) Float.floatToRawIntBits(tickInner * cos + centerX) << 32
                    | Float.floatToRawIntBits(tickInner * sin + centerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(tickOuter * cos + centerX) << 32
                    | Float.floatToRawIntBits(tickOuter * sin + centerY) & 0xffffffffL, dialRadius * 0.022F, 0, null, 496);
            float labelRadius = dialRadius * 0.66F;
            float labelX = cos * labelRadius + centerX;
            float labelY = labelRadius * sin + centerY;
            // Each label gets a new bold sans-serif Paint. drawText places the baseline at y, so
            // adding a third of the text size roughly centers the digit on the label point.
            Canvas canvas = DrawCompat.nativeCanvas(drawScope);
            Paint paint = new Paint();
            paint.setColor(ColorMath.toArgb(isRed ? TachRed : TachWhite));
            paint.setTextSize(0.16F * dialRadius);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
            canvas.drawText(String.valueOf(tick), labelX, paint.getTextSize() / 3.0F + labelY, paint);
        }
        // Minor ticks halfway between the major ones
        for (int tick = 0; tick < 9; tick++) {
            // A half step gives tick 0 at 0.5/9·270 + 135 = 150°, between the majors at 135° and
            // 165°.
            double angle = Math.toRadians((tick + 0.5F) / 9.0F * 270.0F + 135.0F);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float tickInner = dialRadius * 0.84F;
            float tickOuter = dialRadius * 0.92F;
            DrawingScope.drawLineWithColor(drawScope, TachWhiteDim,
                    (long) Float.floatToRawIntBits(tickInner * cos + centerX) << 32
                    | Float.floatToRawIntBits(tickInner * sin + centerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cos * tickOuter + centerX) << 32
                    | Float.floatToRawIntBits(tickOuter * sin + centerY) & 0xffffffffL, dialRadius * 0.012F, 0, null, 496);
        }
        Canvas unitCanvas = DrawCompat.nativeCanvas(drawScope);
        Paint unitPaint = new Paint();
        unitPaint.setColor(ColorMath.toArgb(TachWhiteDim));
        float smallTextSize = 0.1F * dialRadius;
        unitPaint.setTextSize(smallTextSize);
        Paint.Align align = Paint.Align.CENTER;
        unitPaint.setTextAlign(align);
        unitPaint.setLetterSpacing(0.2F);
        unitPaint.setAntiAlias(true);
        Typeface typeface = Typeface.SANS_SERIF;
        unitPaint.setTypeface(Typeface.create(typeface, 1));
        // Unit caption drawn above the center at 0.34 dial radius.
        unitCanvas.drawText("\u00d7 1000 RPM", centerX, centerY - dialRadius * 0.34F, unitPaint);
        Canvas gearCanvas = DrawCompat.nativeCanvas(drawScope);
        Paint gearPaint = new Paint();
        gearPaint.setColor(ColorMath.toArgb(TachAmber));
        gearPaint.setTextSize(dialRadius * 0.4F);
        gearPaint.setTextAlign(align);
        gearPaint.setAntiAlias(true);
        gearPaint.setTypeface(Typeface.create(typeface, 1));
        // Gear digit drawn just below the center in amber.
        gearCanvas.drawText(String.valueOf(gear), centerX, dialRadius * 0.18F + centerY, gearPaint);
        // Copies gearPaint to keep its alignment and typeface, then overrides color, size and
        // spacing for the smaller caption below the digit.
        Paint gearLabelPaint = new Paint(gearPaint);
        gearLabelPaint.setColor(ColorMath.toArgb(TachWhiteFaint));
        gearLabelPaint.setTextSize(smallTextSize);
        gearLabelPaint.setLetterSpacing(0.25F);
        gearCanvas.drawText("GEAR", centerX, dialRadius * 0.36F + centerY, gearLabelPaint);
        // Red glow that grows from 7000 to 9000 rpm
        if (rpm >= 7000.0F) {
            // Alpha = clamp((rpm − 7000)/2000)·0.18, so 8000 rpm gives 0.09 and anything from 9000
            // up gives 0.18.
            DrawingScope.drawCircleWithColor(drawScope,
                    ColorValue.withAlpha(RangeMath.clamp((rpm - 7000.0F) / 2000.0F, 0.0F, 1.0F) * 0.18F, TachRedGlow),
                    dialRadius * 0.55F, center, null, 120);
        }
        // rpm 0–9000 maps onto 135°–405°. The needle is built pointing straight down (+y), which
        // is 90° here, so 90 is subtracted; 1000 rpm gives 30 + 135 − 90 = 75°.
        float needleAngle = RangeMath.clamp(rpm / 9000.0F, 0.0F, 1.0F) * 270.0F + 135.0F - 90.0F;
        DrawContextHolder drawContext = drawScope.getDrawContext();
        // The rotation sits inside save and try/finally, so restoreAfterTransform always runs and
        // the hub circles drawn afterwards are not rotated.
        long savedSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            ((DrawTransform) drawContext.transform).rotate(needleAngle, center);
            AndroidGraphicsPath needle = PathFactory.newPath();
            // The tip is redZoneRadius from the center along +y, and the base spans 0.025 dial
            // radius on each side of a point smallTextSize above the center.
            needle.moveTo(centerX, centerY + redZoneRadius);
            float needleHalfWidth = dialRadius * 0.025F;
            float needleBaseY = centerY - smallTextSize;
            needle.lineTo(centerX - needleHalfWidth, needleBaseY);
            needle.lineTo(needleHalfWidth + centerX, needleBaseY);
            needle.close();
            DrawingScope.drawPathWithColor(drawScope, needle, TachWhite, null, 60);
            // Thickens the needle between 0.1 and 0.2 dial radius from the center, on the tip
            // side.
            DrawingScope.drawLineWithColor(drawScope, TachWhite,
                    (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY + smallTextSize) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(dialRadius * 0.2F + centerY) & 0xffffffffL,
                    dialRadius * 0.05F, 0, null, 496);
        } finally {
            DrawCompat.restoreAfterTransform(drawContext, savedSize);
        }
        // The hub is drawn after the restore, covering the needle base at the center.
        DrawingScope.drawCircleWithColor(drawScope, TachBezelMid, dialRadius * 0.08F, center, null, 120);
        DrawingScope.drawCircleWithColor(drawScope, TachRed, dialRadius * 0.035F, center, null, 120);
    }
}
