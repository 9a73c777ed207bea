/*
 * Renders a speed readout as three seven-segment digits on a Compose canvas.
 * SevenSegmentGauge_TgFrcIs records which arguments changed, applies defaults, resolves the theme,
 * animates the clamped speed and remembers a drawing callback, which the canvas runs through
 * drawGauge. drawGauge paints the face, the digits via drawDigit, the optional limit and trip
 * texts, the unit, average and real-speed labels, and an overspeed frame. drawDigit takes its lit
 * pattern from segmentsFor and builds each bar with drawHorizontalSegment or drawVerticalSegment.
 * recomposeGauge and updateGauge re-enter the composable with bit 0 of $changed set.
 */
package com.eltatec.app.ui.components;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AndroidPathFactory;
import unnamed.AnimatedFloatState;
import unnamed.Callback;
import unnamed.CanvasUtils;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ComposeDefaults;
import unnamed.ComposePath;
import unnamed.Composer2;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.DpFactory;
import unnamed.DrawScope;
import unnamed.EasingFunctions;
import unnamed.GaugeUpdateBlock;
import unnamed.MathUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.NativeCanvasAdapter;
import unnamed.PaddingHelper;
import unnamed.PaintFactory;
import unnamed.RecomposeUtils;
import unnamed.ScopeUpdateScope2;
import unnamed.State2;
import unnamed.StringUtil;
import unnamed.StrokeStyle;
import unnamed.Unit2;

/**
 * Vitesse en gros digits 7-segments.
 * 3 digits (0-999) + indicateur unité en bas, moyenne à gauche et
 * vitesse réelle à droite.
 */
public final class SevenSegmentGaugeKt {

    /**
     * Draws the speed as three seven-segment digits with the limit, trip distance, unit, average
     * and real-speed labels. Each tracked parameter has its own bit slot in $dirty2. An omitted
     * default sets its slot to "static" (for example 0xc00 for the average), so the value is never
     * compared.
     */
    public static final void SevenSegmentGauge_TgFrcIs(float speedKmhRaw, final Integer speedLimitKmh, long color, float averageSpeedKmhRaw, float tripDistanceKmRaw, final String themeId, Modifier2 modifier, Composer2 $composer, final int $changed, final int $default) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-681818390);
        int $dirty2;
        // When the caller has not already settled the speed's slot (bits worth 2 and 4 are both
        // clear), the composer is asked, and 4 marks changed, 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty2 = ($composer2.changed(speedKmhRaw) ? 4 : 2) | $changed;
        } else {
            $dirty2 = $changed;
        }
        if (($changed & 0x30) == 0) {
            // The limit has no default, so its slot is compared whenever the caller left it open:
            // 32 means changed, 16 unchanged.
            $dirty2 |= $composer2.changed(speedLimitKmh) ? 32 : 16;
        }
        if (($default & 8) != 0) {
            $dirty2 |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty2 |= $composer2.changed(averageSpeedKmhRaw) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty2 |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty2 |= $composer2.changed(tripDistanceKmRaw) ? 16384 : 8192;
        }
        // Local copies take the defaults, so the parameters stay as passed; these copies are what
        // the restart block receives.
        String resolvedThemeId = themeId;
        if (($default & 32) != 0) {
            $dirty2 |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty2 |= $composer2.changed(themeId) ? 131072 : 65536;
        }
        Modifier2 modifier1 = modifier;
        if (($default & 64) != 0) {
            $dirty2 |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty2 |= $composer2.changed(modifier) ? 1048576 : 524288;
        }
        // Bit 0 of $dirty2 and a comparison of the masked dirty bits against a fixed pattern
        // decide the call; when shouldExecute returns false the group is skipped and the earlier
        // output stays.
        if ($composer2.shouldExecute($dirty2 & 1, ($dirty2 & 0x92413) != 599058)) {
            // Defaults are applied only when the body runs. Bits 8, 16, 32 and 64 map to the
            // average, trip distance, theme and modifier.
            if (($default & 8) != 0) {
                averageSpeedKmhRaw = 0.0F;
            }
            if (($default & 16) != 0) {
                tripDistanceKmRaw = 0.0F;
            }
            if (($default & 32) != 0) {
                resolvedThemeId = null;
            }
            if (($default & 64) != 0) {
                modifier1 = ModifierCompanion.INSTANCE;
            }
            // A null theme id falls back to the gauge theme saved in AppSettings before the
            // lookup.
            GaugeTheme theme1 = GaugeThemeKt.gaugeThemeById(resolvedThemeId == null ? AppSettings.INSTANCE.getGaugeTheme() : resolvedThemeId);
            // The raw speed is clamped to 0..999 before animating, and the animated float is
            // truncated and clamped again; for example 57.8 displays as 57 and 1200 as 999.
            int displayValue = MathUtils.clampInt((int) SevenSegmentGauge_TgFrcIs$readValue(
                AnimatedFloatState.animateFloat(
                    MathUtils.clampFloat(speedKmhRaw, 0.0F, 999.0F),
                    ComposeDefaults.spring(
                        220,
                        2,
                        EasingFunctions.DEFAULT
                    ),
                    "seven-seg",
                    $composer2,
                    3072,
                    20
                )
            ), 0, 999);
            // Lit segments use the theme's digital text colour.
            long onColor = theme1.getDigitalText_0d7_KjU();
            // Unlit segments reuse the lit colour at 8% alpha, so every digit shows faint ghost
            // bars.
            long offColor = ColorUtils.withAlpha(0.08f, onColor);
            Modifier2 canvasModifier = PaddingHelper.padding(modifier1, DpFactory.dp(12.0F));
            // Le bloc de dessin est recréé si le thème, la valeur affichée, les couleurs ou un paramètre dessiné changent.
            boolean invalid = $composer2.changed(theme1) | $composer2.changed(displayValue) | $composer2.changed(onColor) | $composer2.changed(offColor)
                    | ($dirty2 & 0x70) == 32 | ($dirty2 & 0xe000) == 16384 | ($dirty2 & 0x1c00) == 2048 | ($dirty2 & 0xe) == 4;
            // On first composition this returns the EMPTY marker, which forces a new block to be
            // built and stored.
            Object drawBlock = $composer2.rememberedValue();
            if (invalid || drawBlock == ComposerEmptyHolder.EMPTY) {
                // These copies are needed because the lambda can only capture effectively final
                // locals, and the average and distance parameters are reassigned above.
                final float tripDistanceKmFloat = tripDistanceKmRaw;
                final float averageSpeedKmhFloat = averageSpeedKmhRaw;
                final float speedKmhFloat = speedKmhRaw;
                // The block reads the theme, digits and colours from this composition; drawGauge
                // gets the raw speed for the real-speed label, not the animated one.
                Callback block = it -> drawGauge(theme1, displayValue, onColor, offColor, speedLimitKmh, tripDistanceKmFloat, averageSpeedKmhFloat, speedKmhFloat, (DrawScope) it);
                $composer2.updateRememberedValue(block);
                drawBlock = block;
            }
            // The canvas calls the remembered block each time it draws, inside the padded
            // modifier.
            ComposeDefaults.Canvas(0, $composer2, (Callback) drawBlock, canvasModifier);
        }
        else
        {
            // Skipping leaves the previous canvas and remembered block in place.
            $composer2.skipToGroupEnd();
        }
        final ScopeUpdateScope2 endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null)
        {
            // The restart block keeps the resolved copies plus the original $changed and $default,
            // so a restart applies the same default rules again.
            endRestartGroup.updateBlock = new GaugeUpdateBlock(speedKmhRaw, speedLimitKmh, color, averageSpeedKmhRaw, tripDistanceKmRaw, resolvedThemeId, modifier1, $changed, $default, 2);
        }

    }

    /**
     * Reads the animation's current value; calling it during composition makes the gauge recompose
     * as the animation advances.
     */
    private static final float SevenSegmentGauge_TgFrcIs$readValue(State2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Dessine le cadran : fond, digits, limite, unité, moyenne/réel et cadre de dépassement.
     */
    private static final Unit2 drawGauge(GaugeTheme theme, final int value, long onColor, long offColor, Integer speedLimitKmh, float tripDistanceKmFloat, float averageSpeedKmhFloat, float speedKmhFloat, DrawScope size) {
        // The packed size keeps the width's float bits in the high 32 bits and the height's in the
        // low 32 bits; the size and corner longs below use the same packing.
        final float w = Float.intBitsToFloat((int) (size.getSize() >> 32));
        final float h = Float.intBitsToFloat((int) (size.getSize() & 0xFFFFFFFFL));
        // Fills the whole area with the face colour, using corners of radius 12.
        DrawScope.drawRoundRect(
            size,
            theme.getFaceBg_0d7_KjU(),
            0L,
            (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xFFFFFFFFL,
            (long) Float.floatToRawIntBits(12.0f) << 32 | Float.floatToRawIntBits(12.0f) & 0xFFFFFFFFL,
            null,
            240
        );
        // The outline is inset by 1 on each side (size w-2 by h-2, radius 11), so it sits just
        // inside the filled face.
        DrawScope.drawRoundRect(
            size,
            theme.getBezelOuter_0d7_KjU(),
            (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL,
            (long) Float.floatToRawIntBits(w - 2.0f) << 32 | Float.floatToRawIntBits(h - 2.0f) & 0xFFFFFFFFL,
            (long) Float.floatToRawIntBits(11.0f) << 32 | Float.floatToRawIntBits(11.0f) & 0xFFFFFFFFL,
            new StrokeStyle(1.5f, 0.0f, 0, 0, null, 30),
            224
        );
        // Digits take 62% of the height and start 13% down; with h=100 each digit is 62 tall and
        // about 36 wide, the gap about 6.5, so the row is about 121 wide and is centred
        // horizontally.
        float digitH = h * 0.62f;
        float startY = h * 0.13f;
        float digitW = digitH * 0.58f;
        float digitGap = 0.18f * digitW;
        float startX = (w - (2.0f * digitGap + 3.0f * digitW)) / 2f;
        // Leading zeros are blanked with -1: 42 gives h2=-1, t=4, u=2, and 7 gives -1, -1, 7,
        // while 0 still lights u as 0.
        int h2 = value >= 100 ? (value / 100) % 10 : -1;
        int t = value >= 10 ? (value / 10) % 10 : -1;
        int u = value % 10;
        // Digit slots start at startX, startX+digitW+digitGap and startX+2*(digitW+digitGap), left
        // to right for hundreds, tens and units.
        drawDigit(size, h2, startX, startY, digitW, digitH, onColor, offColor);
        drawDigit(size, t, startX + digitW + digitGap, startY, digitW, digitH, onColor, offColor);
        drawDigit(size, u, (digitW + digitGap) * 2.0f + startX, startY, digitW, digitH, onColor, offColor);
        // The limit text is right-aligned 10 px from the right edge on the top line at 10% of the
        // height, in the theme's average colour, bold monospace.
        if (speedLimitKmh != null)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(AppSettings.INSTANCE.label("gauge_limit_prefix"));
            sb.append(" ");
            sb.append(speedLimitKmh);
            String limitTxt = sb.toString();
            Paint limitPaint = PaintFactory.newPaint(true);
            limitPaint.setTextAlign(Paint.Align.RIGHT);
            limitPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
            limitPaint.setTextSize(h * 0.08f);
            limitPaint.setColor(ColorFactory.toArgb(theme.getAvgColor_0d7_KjU()));
            NativeCanvasAdapter.of(size.getDrawContext().getCanvas())
                    .drawText(limitTxt, w - 10, h * 0.1f, limitPaint);
        }
        // The trip distance is drawn only when positive, centred on the same top line; %.1f rounds
        // 12.345 to 12.3, using the default locale for the decimal mark.
        if (tripDistanceKmFloat > 0)
        {
            Paint currentText;
            currentText = PaintFactory.newPaint(true);
            currentText.setTextAlign(Paint.Align.CENTER);
            currentText.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
            currentText.setTextSize(h * 0.08f);
            currentText.setColor(ColorFactory.toArgb(theme.getDigitalText_0d7_KjU()));
            NativeCanvasAdapter
            .of(size.getDrawContext().getCanvas())
            .drawText(String.format("\u23f1 %.1f KM", Arrays.copyOf(new Object[] { Float.valueOf(tripDistanceKmFloat) }, 1)), w / 2, h * 0.1f, currentText);
        }
        // The bottom row sits at 92% of the height and its base text size is 10% of the height;
        // the average and real labels use 85% of that size.
        float unitY = h * 0.92f;
        float unitSize = h * 0.1f;
        String txtG = AppSettings.INSTANCE.speedUnit();
        // Upper-casing with Locale.ROOT keeps the result the same on every device language.
        String txt = txtG.toUpperCase(Locale.ROOT);
        Paint unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(ColorFactory.toArgb(theme.getUnitLabelColor_0d7_KjU()));
        unitPaint.setShadowLayer(h * 0.025f, 0, 0, ColorFactory.toArgb(theme.getDigitalText_0d7_KjU()));
        CanvasUtils.toCanvas(size).drawText(txt, w / 2f, unitY, unitPaint);
        // The average appears only when the setting is on and the value is positive; it is
        // left-aligned 10 px from the left edge.
        if (AppSettings.INSTANCE.getShowAverageSpeed())
        {
            if (averageSpeedKmhFloat > 0)
            {
                Paint avgPaint = PaintFactory.newPaint(true);
                avgPaint.setTextAlign(Paint.Align.LEFT);
                avgPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                avgPaint.setTextSize(unitSize * 0.85f);
                avgPaint.setColor(ColorFactory.toArgb(theme.getAvgColor_0d7_KjU()));
                avgPaint.setShadowLayer(h * 0.015f, 0, 0, ColorFactory.toArgb(theme.getAvgColor_0d7_KjU()));
                String txtG2 = AppSettings.INSTANCE.label("avg_label");
                Locale locale = Locale.ROOT;
                String txt2 = txtG2.toUpperCase(locale);
                CanvasUtils.toCanvas(size)
                .drawText(CanvasUtils.join(txt2, " ", AppSettings.INSTANCE.formatSpeed(averageSpeedKmhFloat)), 10, unitY, avgPaint);
            }
        }
        // The real-speed label is always drawn, right-aligned 10 px from the right edge, formatted
        // by AppSettings from the raw unclamped speed, so it can differ from the animated digits.
        Paint realPaint = PaintFactory.newPaint(true);
        realPaint.setTextAlign(Paint.Align.RIGHT);
        realPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        realPaint.setTextSize(unitSize * 0.85f);
        realPaint.setColor(ColorFactory.toArgb(theme.getDigitalText_0d7_KjU()));
        realPaint.setShadowLayer(h * 0.015f, 0, 0, ColorFactory.toArgb(theme.getDigitalText_0d7_KjU()));
        String txtG3 = AppSettings.INSTANCE.label("real_label");
        // A blank label from settings is replaced with REEL before upper-casing.
        if (StringUtil.isBlank(txtG3))
        {
            txtG3 = "REEL";
        }
        String txt3 = txtG3.toUpperCase(Locale.ROOT);
        NativeCanvasAdapter.of(size.getDrawContext().getCanvas())
                .drawText(CanvasUtils.join(txt3, " ", AppSettings.INSTANCE.formatSpeed(speedKmhFloat)), w - 10, unitY, realPaint);
        // The frame appears only while the raw speed is strictly above the limit: at a limit of
        // 50, 50.0 draws nothing and 50.1 draws a frame.
        if (speedLimitKmh != null && speedKmhFloat > speedLimitKmh.intValue())
        {
            int sl = speedLimitKmh;
            long frameColor;
            // Red needs the speed to exceed the limit plus the settings threshold; with a limit of
            // 50 and a threshold of 10, 55 gives yellow and 61 gives red.
            if (speedKmhFloat > AppSettings.INSTANCE.getOverspeedRedThresholdKmh() + sl)
            {
                frameColor = TokensKt.getErrRed();
            }
            else
            {
                frameColor = TokensKt.getWarnYellow();
            }
            // Drawn last and at full size, so the 60% alpha frame lies over everything else.
            DrawScope.drawRoundRect(
                size,
                ColorUtils.withAlpha(0.6f, frameColor),
                0L,
                (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xFFFFFFFFL,
                (long) Float.floatToRawIntBits(12.0f) << 32 | Float.floatToRawIntBits(12.0f) & 0xFFFFFFFFL,
                new StrokeStyle(3.0f, 0.0f, 0, 0, null, 30),
                224
            );
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 recomposeGauge(float speedKmh, Integer speedLimitKmh, long color, float averageSpeedKmh, float tripDistanceKm, String themeId, Modifier2 modifier, int $changed, int $default, Composer2 composer, int force) {
        SevenSegmentGauge_TgFrcIs(speedKmh, speedLimitKmh, color, averageSpeedKmh, tripDistanceKm, themeId, modifier, composer, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    /**
     * Public entry that forwards every argument to recomposeGauge.
     */
    public static Unit2 updateGauge(float speedKmh, Integer speedLimitKmh, long color, float averageSpeedKmh, float tripDistanceKm, String themeId, Modifier2 modifier, int $changed, int $default, Composer2 composer, int force) {
        return recomposeGauge(speedKmh, speedLimitKmh, color, averageSpeedKmh, tripDistanceKm, themeId, modifier, $changed, $default, composer, force);
    }

    /**
     * Builds a hexagonal bar whose ends come to a point halfway down the thickness, so
     * neighbouring bars meet at mitred corners.
     */
    private static final void drawHorizontalSegment(DrawScope receiver, float left, float top, float width, float thickness, long color) {
        ComposePath path = AndroidPathFactory.create();
        path.moveTo(left + thickness / 2.0f, top);
        path.lineTo(left + width - thickness / 2.0f, top);
        path.lineTo(left + width, top + thickness / 2.0f);
        path.lineTo(left + width - thickness / 2.0f, top + thickness);
        path.lineTo(left + thickness / 2.0f, top + thickness);
        path.lineTo(left, top + thickness / 2.0f);
        path.close();
        DrawScope.drawPath(receiver, path, color, null, 60);
    }

    /**
     * Segment thickness is 13% of the digit height and the gap 1.5%; with height 62 that is about
     * 8.1 and 0.9, so each vertical bar is 31-8.1-0.9, about 22 long.
     */
    private static final void drawDigit(DrawScope receiver, int digit, float x, float y, float width, float height, long onColor, long offColor) {
        float thickness = height * 0.13f;
        float gap = height * 0.015f;
        boolean[] segs = SevenSegmentGaugeKt.segmentsFor(digit);
        float segW = width - 2 * gap;
        SevenSegmentGaugeKt.drawHorizontalSegment(receiver, x + gap, y, segW, thickness, segs[0] ? onColor : offColor);
        // Right-hand bars sit at the digit's right edge less one thickness; the left ones start at
        // x.
        float rightX = (x + width) - thickness;
        // Upper bars start half a thickness plus a gap below the top; lower bars start the same
        // distance below the midline.
        float tlY = (y + (thickness / 2.0f)) + gap;
        float segH = ((height / 2.0f) - thickness) - gap;
        SevenSegmentGaugeKt.drawVerticalSegment(receiver, rightX, tlY, thickness, segH, segs[1] ? onColor : offColor);
        SevenSegmentGaugeKt.drawVerticalSegment(receiver, rightX, ((y + (height / 2.0f)) + (thickness / 2.0f)) + gap, thickness, segH, segs[2] ? onColor : offColor);
        SevenSegmentGaugeKt.drawHorizontalSegment(receiver, x + gap, (y + height) - thickness, segW, thickness, segs[3] ? onColor : offColor);
        SevenSegmentGaugeKt.drawVerticalSegment(receiver, x, ((y + (height / 2.0f)) + (thickness / 2.0f)) + gap, thickness, segH, segs[4] ? onColor : offColor);
        SevenSegmentGaugeKt.drawVerticalSegment(receiver, x, tlY, thickness, segH, segs[5] ? onColor : offColor);
        SevenSegmentGaugeKt.drawHorizontalSegment(receiver, x + gap, (y + (height / 2.0f)) - (thickness / 2.0f), segW, thickness, segs[6] ? onColor : offColor);
    }

    /**
     * Vertical counterpart of the horizontal bar, pointed at top and bottom by half the bar width.
     */
    private static final void drawVerticalSegment(DrawScope receiver, float left, float top, float width, float length, long color) {
        ComposePath path = AndroidPathFactory.create();
        path.moveTo(left, top + width / 2.0f);
        path.lineTo(left + width / 2.0f, top);
        path.lineTo(left + width, top + width / 2.0f);
        path.lineTo(left + width, (top + length) - width / 2.0f);
        path.lineTo(left + width / 2.0f, top + length);
        path.lineTo(left, (top + length) - width / 2.0f);
        path.close();
        DrawScope.drawPath(receiver, path, color, null, 60);
    }

    /**
     * Index order matches drawDigit: 0 top, 1 upper right, 2 lower right, 3 bottom, 4 lower left,
     * 5 upper left, 6 middle.
     */
    private static final boolean[] segmentsFor(int digit) {
        boolean[] segmentArray;
        switch (digit)
        {
            case 0:
                segmentArray = new boolean[] { true, true, true, true, true, true, false };
                break;
            case 1:
                segmentArray = new boolean[] { false, true, true, false, false, false, false };
                break;
            case 2:
                segmentArray = new boolean[] { true, true, false, true, true, false, true };
                break;
            case 3:
                segmentArray = new boolean[] { true, true, true, true, false, false, true };
                break;
            case 4:
                segmentArray = new boolean[] { false, true, true, false, false, true, true };
                break;
            case 5:
                segmentArray = new boolean[] { true, false, true, true, false, true, true };
                break;
            case 6:
                segmentArray = new boolean[] { true, false, true, true, true, true, true };
                break;
            case 7:
                segmentArray = new boolean[] { true, true, true, false, false, false, false };
                break;
            case 8:
                segmentArray = new boolean[] { true, true, true, true, true, true, true };
                break;
            case 9:
                segmentArray = new boolean[] { true, true, true, true, false, true, true };
                break;
            // Any other value, such as the -1 used for blanked leading digits, lights no segment,
            // so the digit is drawn only in the off colour.
            default:
                segmentArray = new boolean[] { false, false, false, false, false, false, false };
                break;
        }
        return segmentArray;
    }

}
