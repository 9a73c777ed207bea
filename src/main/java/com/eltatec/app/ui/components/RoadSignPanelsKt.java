/*
 * Draws three road-sign panels (a curve warning triangle, a STOP octagon and a traffic light),
 * each as a composable that sets up a Canvas plus a routine that paints into the DrawScope's
 * current size. Each composable resolves its modifier default, remembers one DrawCallback across
 * recompositions, hands it to ComposeDefaults.Canvas and attaches a ScopeBlock to the restart
 * scope. The public render* and draw* methods are thin entry points onto the private recompose*
 * and draw* routines. All geometry scales from the canvas width and height rather than fixed pixel
 * sizes.
 */
package com.eltatec.app.ui.components;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;

import unnamed.AndroidCanvas;
import unnamed.AndroidPathFactory;
import unnamed.ArrayListUtils;
import unnamed.Callback;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ComposeDefaults;
import unnamed.ComposePath;
import unnamed.Composer2;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.DrawCallback;
import unnamed.DrawScope;
import unnamed.DrawStyle;
import unnamed.GearRpm;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.Path;
import unnamed.RecomposeUtils;
import unnamed.RoundRect;
import unnamed.ScopeBlock;
import unnamed.ScopeUpdateScope2;
import unnamed.StrokeStyle;
import unnamed.Unit2;

/**
 * Canvas-drawn vector road sign panels.
 */
public final class RoadSignPanelsKt {
    /**
     * Curve warning sign.
     * Red warning triangle with a white inner triangle and a black curve arrow.
     * Apex points up.
     */
    public static final void DangerousCurvePanel(Modifier2 modifier2, Composer2 composer2, final int n, final int n2) {
        // startRestartGroup and endRestartGroup must pair up on both branches below, including the
        // skip branch, or the composer's group structure breaks.
        final ComposerImpl composer3 = (ComposerImpl)composer2;
        composer3.startRestartGroup(-1645814790);
        int changedFlags2 = n;
        // Bit 0 of n2 marks the modifier as defaulted, so its change bits become 0x6; otherwise,
        // if the caller passed no change bits for it (n & 0x6 is 0), the composer is asked and the
        // answer recorded as 4 (changed) or 2 (same).
        if ((n2 & 0x1) != 0x0) {
            changedFlags2 |= 0x6;
        }
        else if ((n & 0x6) == 0x0) {
            changedFlags2 |= (composer3.changed(modifier2) ? 4 : 2);
        }
        // The second argument is false only when the modifier bits are exactly 2, the "checked and
        // unchanged" result from above; in that case skipToGroupEnd may be taken instead of
        // emitting the canvas.
        if (composer3.shouldExecute(changedFlags2 & 0x1, (changedFlags2 & 0x3) != 0x2)) {
            Modifier2 modifier3;
            if ((n2 & 0x1) != 0x0) {
                modifier3 = ModifierCompanion.INSTANCE;
            }
            else {
                modifier3 = modifier2;
            }
            Object rememberedValue;
            // The callback is built only while the remembered slot still holds EMPTY, so later
            // recompositions reuse the same instance instead of allocating a new one.
            if ((rememberedValue = composer3.rememberedValue()) == ComposerEmptyHolder.EMPTY) {
                rememberedValue = new DrawCallback(19);
                composer3.updateRememberedValue(rememberedValue);
            }
            // Only the modifier's change bits (mask 0xE) are passed on, with 0x30 or-ed in.
            ComposeDefaults.Canvas(changedFlags2 & 0xE | 0x30, composer3, (Callback)rememberedValue, modifier3);
            // Writing back the resolved modifier makes the restart block below capture the default
            // instead of the raw argument.
            modifier2 = modifier3;
        }
        else {
            composer3.skipToGroupEnd();
        }
        final ScopeUpdateScope2 endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The block keeps the caller's original n and n2 so a restart replays the same default
            // and change information.
            endRestartGroup.block = new ScopeBlock(n, n2, 3, modifier2);
        }
    }

    private static final Unit2 drawDangerousCurve(final DrawScope drawScope) {
        // size() packs the width's float bits in the high 32 bits and the height's in the low 32
        // bits; the same layout is used for every packed offset below.
        final float intBitsToFloat = Float.intBitsToFloat((int)(drawScope.size() >> 32));
        final float intBitsToFloat2 = Float.intBitsToFloat((int)(drawScope.size() & 0xFFFFFFFFL));
        // Outer triangle: apex at the horizontal centre 4% down, base at 92% of the height,
        // half-width 0.48 of the smaller side. For 100×100 this gives an apex at (50,4) and base
        // corners at (2,92) and (98,92).
        final float min = Math.min(intBitsToFloat, intBitsToFloat2);
        final float n = intBitsToFloat / 2.0f;
        final float n2 = 0.04f * intBitsToFloat2;
        final float n3 = 0.92f * intBitsToFloat2;
        final float n4 = 0.48f * min;
        // Offsets are packed as (x float bits << 32 | y float bits)
        final long packFloats = (long)Float.floatToRawIntBits(n) << 32 | Float.floatToRawIntBits(n2) & 0xFFFFFFFFL;
        final long packFloats2 = (long)Float.floatToRawIntBits(n - n4) << 32 | Float.floatToRawIntBits(n3) & 0xFFFFFFFFL;
        final long packFloats3 = (long)Float.floatToRawIntBits(n + n4) << 32 | Float.floatToRawIntBits(n3) & 0xFFFFFFFFL;
        final ComposePath createPath = AndroidPathFactory.createPath();
        createPath.moveTo(Float.intBitsToFloat((int)(packFloats >> 32)), Float.intBitsToFloat((int)(packFloats & 0xFFFFFFFFL)));
        // Points go apex, right base, left base, so the triangle closes back to the apex.
        createPath.lineTo(Float.intBitsToFloat((int)(packFloats3 >> 32)), Float.intBitsToFloat((int)(packFloats3 & 0xFFFFFFFFL)));
        createPath.lineTo(Float.intBitsToFloat((int)(packFloats2 >> 32)), Float.intBitsToFloat((int)(packFloats2 & 0xFFFFFFFFL)));
        createPath.close();
        DrawScope.drawPath(drawScope, createPath, ColorFactory.ofLong(4291559424L), DrawStyle.Fill, 52);
        // The inner triangle is inset by n5 = 0.11·min; for 100×100 its apex sits at y 23.8 and
        // its base corners at x 14.1 and 85.9 with y 84.3, leaving an outer band of the first fill
        // visible.
        final float n5 = 0.11f * min;
        final float n6 = n3 - n5 * 0.7f;
        final long packFloats4 = (long)Float.floatToRawIntBits(n) << 32 | Float.floatToRawIntBits(1.8f * n5 + n2) & 0xFFFFFFFFL;
        final long packFloats5 = (long)Float.floatToRawIntBits(n - n4 + 1.1f * n5) << 32 | Float.floatToRawIntBits(n6) & 0xFFFFFFFFL;
        final long packFloats6 = (long)Float.floatToRawIntBits(n + n4 - 1.1f * n5) << 32 | Float.floatToRawIntBits(n6) & 0xFFFFFFFFL;
        final ComposePath createPath2 = AndroidPathFactory.createPath();
        createPath2.moveTo(Float.intBitsToFloat((int)(packFloats4 >> 32)), Float.intBitsToFloat((int)(packFloats4 & 0xFFFFFFFFL)));
        createPath2.lineTo(Float.intBitsToFloat((int)(packFloats6 >> 32)), Float.intBitsToFloat((int)(packFloats6 & 0xFFFFFFFFL)));
        createPath2.lineTo(Float.intBitsToFloat((int)(packFloats5 >> 32)), Float.intBitsToFloat((int)(packFloats5 & 0xFFFFFFFFL)));
        createPath2.close();
        DrawScope.drawPath(drawScope, createPath2, ColorUtils.WHITE, DrawStyle.Fill, 52);
        // The symbol is drawn last so it sits on top of the white inner fill.
        drawCurveSymbol(drawScope, n, n2, n3, min);
        return Unit2.INSTANCE;
    }

    private static final Unit2 recomposeDangerousCurvePanel(final Modifier2 modifier2, final int n, final int n2, final Composer2 composer2, final int n3) {
        // Re-entry sets bit 0 of the changed flags and keeps n2, so the default-modifier handling
        // repeats exactly.
        DangerousCurvePanel(modifier2, composer2, RecomposeUtils.updateChangedFlags(n | 0x1), n2);
        return Unit2.INSTANCE;
    }

    /**
     * Stop-sign panel (STOP / seisahdus).
     * Red octagon with white border and white "STOP" text.
     */
    public static final void StopSignPanel(Modifier2 modifier2, Composer2 composer2, final int n, final int n2) {
        // Same flag, remember and restart handling as DangerousCurvePanel, with its own group key,
        // DrawCallback argument and ScopeBlock argument.
        final ComposerImpl composer3 = (ComposerImpl)composer2;
        composer3.startRestartGroup(555027348);
        int changedFlags2 = n;
        if ((n2 & 0x1) != 0x0) {
            changedFlags2 |= 0x6;
        }
        else if ((n & 0x6) == 0x0) {
            changedFlags2 |= (composer3.changed(modifier2) ? 4 : 2);
        }
        if (composer3.shouldExecute(changedFlags2 & 0x1, (changedFlags2 & 0x3) != 0x2)) {
            Modifier2 modifier3;
            if ((n2 & 0x1) != 0x0) {
                modifier3 = ModifierCompanion.INSTANCE;
            }
            else {
                modifier3 = modifier2;
            }
            Object rememberedValue;
            if ((rememberedValue = composer3.rememberedValue()) == ComposerEmptyHolder.EMPTY) {
                rememberedValue = new DrawCallback(20);
                composer3.updateRememberedValue(rememberedValue);
            }
            ComposeDefaults.Canvas(changedFlags2 & 0xE | 0x30, composer3, (Callback)rememberedValue, modifier3);
            modifier2 = modifier3;
        }
        else {
            composer3.skipToGroupEnd();
        }
        final ScopeUpdateScope2 endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeBlock(n, n2, 4, modifier2);
        }
    }

    private static final Unit2 drawStopSign(final DrawScope drawScope) {
        // n and n2 are half the width and height, so they form the centre, and min, the smaller
        // half, is the octagon radius that keeps it inside the canvas.
        final float n = Float.intBitsToFloat((int)(drawScope.size() >> 32)) / 2.0f;
        final float n2 = Float.intBitsToFloat((int)(drawScope.size() & 0xFFFFFFFFL)) / 2.0f;
        final float min = Math.min(n, n2);
        DrawScope.drawPath(drawScope, octagonPath(n, n2, min), ColorFactory.ofLong(4291559424L), DrawStyle.Fill, 52);
        // The border octagon has a radius of 0.9·min and a stroke of 0.06·min; for a 200×100
        // canvas the centre is (100,50), the fill radius 50, the border radius 45 and the stroke 3
        // wide.
        DrawScope.drawPath(drawScope, octagonPath(n, n2, min - min * 0.1f), ColorUtils.WHITE, new StrokeStyle(min * 0.06f, 0.0f, 0, 0, null, 30), 52);
        final Paint paint = new Paint();
        paint.setColor(-1);
        paint.setTextSize(0.58f * min);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setLetterSpacing(0.04f);
        // The text may be at most 1.4·min wide. With min 50 the limit is 70 at a starting size of
        // 29, and if "STOP" measures 80 the size is scaled to 70/80·29 ≈ 25.4.
        final float n3 = min * 1.4f;
        final float measureText = paint.measureText("STOP");
        if (measureText > n3) {
            paint.setTextSize(n3 / measureText * paint.getTextSize());
        }
        final float descent = paint.descent();
        // ascent is negative, so subtracting half of (descent + ascent) from the centre lowers the
        // baseline until the glyph box is vertically centred on n2. The text goes through the
        // native canvas because it uses an android.graphics Paint.
        AndroidCanvas.asNativeCanvas(drawScope.drawContext().canvas()).drawText("STOP", n, n2 - (descent + paint.ascent()) / 2.0f, paint);
        return Unit2.INSTANCE;
    }

    private static final Unit2 recomposeStopSignPanel(final Modifier2 modifier2, final int n, final int n2, final Composer2 composer2, final int n3) {
        StopSignPanel(modifier2, composer2, RecomposeUtils.updateChangedFlags(n | 0x1), n2);
        return Unit2.INSTANCE;
    }

    /**
     * Traffic light panel.
     * Dark rounded housing with red, amber and green lamps from top to bottom.
     */
    public static final void TrafficLightPanel(Modifier2 modifier2, Composer2 composer2, final int n, final int n2) {
        // Same flag, remember and restart handling as DangerousCurvePanel, with its own group key,
        // DrawCallback argument and ScopeBlock argument.
        final ComposerImpl composer3 = (ComposerImpl)composer2;
        composer3.startRestartGroup(384269774);
        int changedFlags2 = n;
        if ((n2 & 0x1) != 0x0) {
            changedFlags2 |= 0x6;
        }
        else if ((n & 0x6) == 0x0) {
            changedFlags2 |= (composer3.changed(modifier2) ? 4 : 2);
        }
        if (composer3.shouldExecute(changedFlags2 & 0x1, (changedFlags2 & 0x3) != 0x2)) {
            Modifier2 modifier3;
            if ((n2 & 0x1) != 0x0) {
                modifier3 = ModifierCompanion.INSTANCE;
            }
            else {
                modifier3 = modifier2;
            }
            Object rememberedValue;
            if ((rememberedValue = composer3.rememberedValue()) == ComposerEmptyHolder.EMPTY) {
                rememberedValue = new DrawCallback(18);
                composer3.updateRememberedValue(rememberedValue);
            }
            ComposeDefaults.Canvas(changedFlags2 & 0xE | 0x30, composer3, (Callback)rememberedValue, modifier3);
            modifier2 = modifier3;
        }
        else {
            composer3.skipToGroupEnd();
        }
        final ScopeUpdateScope2 endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeBlock(n, n2, 2, modifier2);
        }
    }

    private static final Unit2 drawTrafficLight(final DrawScope drawScope) {
        final float intBitsToFloat = Float.intBitsToFloat((int)(drawScope.size() >> 32));
        final float intBitsToFloat2 = Float.intBitsToFloat((int)(drawScope.size() & 0xFFFFFFFFL));
        final float n = 0.22f * intBitsToFloat;
        final ComposePath createPath = AndroidPathFactory.createPath();
        // Both corner radii are 0.22 of the width, packed like an offset.
        final long cornerRadius = (long)Float.floatToRawIntBits(n) << 32 | Float.floatToRawIntBits(n) & 0xFFFFFFFFL;
        Path.addRoundRect(createPath, new RoundRect(0.0f, 0.0f, intBitsToFloat, intBitsToFloat2, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        DrawScope.drawPath(drawScope, createPath, ColorFactory.ofLong(4279900698L), DrawStyle.Fill, 52);
        final float strokeWidth = intBitsToFloat * 0.04f;
        // The outline reuses the same rounded path, stroked at 0.04 of the width over the housing
        // fill.
        DrawScope.drawPath(drawScope, createPath, ColorFactory.ofLong(4282664004L), new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 52);
        // The lamp radius is limited by both sides so the three lamps fit; at 100×300 the radius
        // is min(26, 39) = 26 and the centres are at y 75, 150 and 225.
        final float min = Math.min(0.26f * intBitsToFloat, 0.13f * intBitsToFloat2);
        final float n2 = intBitsToFloat2 / 4.0f;
        // Lamp colour paired with its glow colour
        final List listOf = ArrayListUtils.arrayListOf(new GearRpm[] { new GearRpm(new ColorUtils(ColorFactory.ofLong(4293787648L)), new ColorUtils(ColorFactory.ofInt(1090470980))), new GearRpm(new ColorUtils(ColorFactory.ofLong(4293839872L)), new ColorUtils(ColorFactory.ofInt(1090514500))), new GearRpm(new ColorUtils(ColorFactory.ofLong(4278242372L)), new ColorUtils(ColorFactory.ofInt(1078263654))) });
        // Index order sets the position: the first pair is drawn nearest the top, each centre at
        // (i+1)·h/4 on the vertical midline.
        for (int size = listOf.size(), i = 0; i < size; ++i) {
            final int n3 = i + 1;
            final float n4 = n3 * n2;
            final GearRpm gearRpm = (GearRpm)listOf.get(i);
            final long value = ((ColorUtils)gearRpm.first).value;
            final long value2 = ((ColorUtils)gearRpm.second).value;
            final float centerX = intBitsToFloat / 2.0f;
            final long center = (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(n4) & 0xFFFFFFFFL;
            // Glow, dark ring, lamp, then a small highlight
            DrawScope.drawCircle(drawScope, value2, min * 1.5f, center, null, 120);
            // The dark ring is larger than the lamp by the housing stroke width, so a rim shows
            // around each lamp inside its 1.5× glow.
            DrawScope.drawCircle(drawScope, ColorFactory.ofLong(4278848010L), min + strokeWidth, center, null, 120);
            DrawScope.drawCircle(drawScope, value, min, center, null, 120);
            final long withAlpha = ColorUtils.withAlpha(0.25f, ColorUtils.WHITE);
            final float n5 = min * 0.2f;
            // The highlight has a radius of 0.35·r and is shifted up and left by 0.2·r; for r = 26
            // that is a radius of 9.1 offset by 5.2 on each axis.
            DrawScope.drawCircle(drawScope, withAlpha, min * 0.35f, (long)Float.floatToRawIntBits(centerX - n5) << 32 | Float.floatToRawIntBits(n4 - n5) & 0xFFFFFFFFL, null, 120);
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 recomposeTrafficLightPanel(final Modifier2 modifier2, final int n, final int n2, final Composer2 composer2, final int n3) {
        TrafficLightPanel(modifier2, composer2, RecomposeUtils.updateChangedFlags(n | 0x1), n2);
        return Unit2.INSTANCE;
    }

    /**
     * Public entry that forwards to the private curve-panel drawing routine.
     */
    public static Unit2 drawDangerousCurvePanel(final DrawScope drawScope) {
        return drawDangerousCurve(drawScope);
    }

    public static Unit2 drawTrafficLightPanel(final DrawScope drawScope) {
        return drawTrafficLight(drawScope);
    }

    /**
     * Public entry that forwards to recomposeStopSignPanel.
     */
    public static Unit2 renderStopSignPanel(final Modifier2 modifier2, final int n, final int n2, final Composer2 composer2, final int n3) {
        return recomposeStopSignPanel(modifier2, n, n2, composer2, n3);
    }

    public static Unit2 renderDangerousCurvePanel(final Modifier2 modifier2, final int n, final int n2, final Composer2 composer2, final int n3) {
        return recomposeDangerousCurvePanel(modifier2, n, n2, composer2, n3);
    }

    /**
     * n is the centre x, n2 the apex y, n3 the base y and n4 the smaller canvas side, all passed
     * by drawDangerousCurve.
     */
    private static final void drawCurveSymbol(final DrawScope drawScope, final float n, final float n2, final float n3, final float n4) {
        // n5 is halfway between apex and base; for 100×100 it is 48, so the stroke runs from y 76
        // up to y 54.
        final float n5 = (n2 + n3) / 2.0f;
        final float n6 = 0.28f * n4 + n5;
        final float n7 = n5 + 0.06f * n4;
        final float n8 = 0.02f * n4;
        final float n9 = n4 * 0.065f;
        final float n10 = n5 - 0.06f * n4;
        final ComposePath createPath = AndroidPathFactory.createPath();
        createPath.moveTo(n, n6);
        createPath.lineTo(n, n7);
        // The cubic bends from the vertical stroke to the right, ending n9 (0.065·n4) right of
        // centre at height n10; for 100×100 it ends at (56.5, 42).
        createPath.cubicTo(n, n5 - n8, n + n8, n10, n + n9, n10);
        DrawScope.drawPath(drawScope, createPath, ColorUtils.BLACK, new StrokeStyle(n4 * 0.05f, 0.0f, 1, 1, null, 18), 52);
        // Arrow head at the end of the curve
        final float n11 = n4 * 0.035f;
        final float n12 = n + n9 - 0.4f * n11;
        final ComposePath createPath2 = AndroidPathFactory.createPath();
        createPath2.moveTo(n + n9 + n11, n10);
        createPath2.lineTo(n12, n10 - n11);
        createPath2.lineTo(n12, n10 + n11);
        createPath2.close();
        DrawScope.drawPath(drawScope, createPath2, ColorUtils.BLACK, DrawStyle.Fill, 52);
    }

    public static Unit2 drawStopSignPanel(final DrawScope drawScope) {
        return drawStopSign(drawScope);
    }

    /**
     * Public entry that forwards to recomposeTrafficLightPanel.
     */
    public static Unit2 renderTrafficLightPanel(final Modifier2 modifier2, final int n, final int n2, final Composer2 composer2, final int n3) {
        return recomposeTrafficLightPanel(modifier2, n, n2, composer2, n3);
    }

    /**
     * The eight vertices lie on a circle of radius n3 around (n, n2), starting at π/8 and stepping
     * by π/4, so the edges are flat at the top, bottom and sides. For a radius of 50 the first
     * vertex is about (+46.2, +19.1) from the centre.
     */
    private static final Path octagonPath(final float n, final float n2, final float n3) {
        final ComposePath createPath = AndroidPathFactory.createPath();
        for (int i = 0; i < 8; ++i) {
            // The angle is computed in double, rounded to float and widened again before cos and
            // sin.
            final double n4 = (float)(i * 3.141592653589793 / 4.0 + 0.39269908169872414);
            final float n5 = (float)Math.cos(n4) * n3 + n;
            final float n6 = (float)Math.sin(n4) * n3 + n2;
            // Only the first vertex starts the path; the rest add edges, and close() draws the
            // eighth edge back to it.
            if (i == 0) {
                createPath.moveTo(n5, n6);
            }
            else {
                createPath.lineTo(n5, n6);
            }
        }
        createPath.close();
        return createPath;
    }
}
