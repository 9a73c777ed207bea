/*
 * Draws an attitude indicator: a round instrument whose sky and ground turn with roll and slide
 * with pitch behind a fixed aircraft symbol. ArtificialHorizon animates both angles with springs.
 * It keeps two Paints and two Paths in the composition so every frame reuses them, and hands
 * these, with the animated State objects, to a DrawInstrumentCallback that it passes to
 * drawCanvas. drawInstrumentImpl derives the geometry from the canvas size, clips to a circle,
 * then rotates and translates the canvas. It calls drawSkyAndGround, drawHorizonLine and
 * drawPitchScale, undoes the transforms, and draws the fixed symbol, the ATT label and the bezel
 * rings.
 */
package com.eltatec.app.ui.components;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.List;
import java.util.Set;

import unnamed.AndroidPathFactory;
import unnamed.AnimatedFloatState;
import unnamed.ArrayListUtils;
import unnamed.ArtificialHorizonBlock;
import unnamed.Brush;
import unnamed.CanvasTransform;
import unnamed.CanvasUtils;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ComposeDefaults;
import unnamed.ComposePath;
import unnamed.Composer2;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.DrawContext;
import unnamed.DrawInstrumentCallback;
import unnamed.DrawScope;
import unnamed.ErrorHandler;
import unnamed.Logger2;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.NativeCanvas;
import unnamed.PathDirection;
import unnamed.PathRef;
import unnamed.RecomposeUtils;
import unnamed.ScopeUpdateScope2;
import unnamed.SetUtils;
import unnamed.State2;
import unnamed.StrokeStyle;
import unnamed.Unit2;

public final class ArtificialHorizonKt {

    private static final long ATT_LABEL_COLOR;
    private static final long AIRCRAFT_COLOR;
    private static final long BEZEL_HIGHLIGHT;
    private static final long BEZEL_OUTER;
    private static final long GROUND_BOTTOM;
    private static final long GROUND_TOP;
    private static final long HORIZON_LINE_COLOR;
    /**
     * Only these degrees get number labels. Each must also appear in PITCH_MARKS, because
     * drawPitchScale checks this set inside its loop over the marks, so the ±5 ticks are drawn
     * without numbers.
     */
    private static final Set<Float> PITCH_LABELS;
    private static final List<Float> PITCH_MARKS;
    private static final long PITCH_MARK_COLOR;
    private static final long SKY_BOTTOM;
    private static final long SKY_TOP;

    static {
        int i = ColorUtils.index;
        HORIZON_LINE_COLOR = ColorUtils.DEFAULT;
        // Pitch ticks and their labels share the horizon line's color.
        PITCH_MARK_COLOR = HORIZON_LINE_COLOR;
        AIRCRAFT_COLOR = ColorFactory.of(4291616000L);
        ATT_LABEL_COLOR = ColorFactory.of(4281597747L);
        PITCH_MARKS = ArrayListUtils.asList(new Float[]{Float.valueOf(-20.0f), Float.valueOf(-10.0f), Float.valueOf(-5.0f), Float.valueOf(5.0f), Float.valueOf(10.0f), Float.valueOf(20.0f)});
        PITCH_LABELS = SetUtils.toSet(new Float[]{Float.valueOf(-20.0f), Float.valueOf(-10.0f), Float.valueOf(10.0f), Float.valueOf(20.0f)});
        BEZEL_OUTER = ColorFactory.of(4279904794L);
        BEZEL_HIGHLIGHT = ColorFactory.of(4280957482L);
        SKY_TOP = ColorFactory.of(4279592384L);
        SKY_BOTTOM = ColorFactory.of(4282557941L);
        GROUND_TOP = ColorFactory.of(4284301367L);
        GROUND_BOTTOM = ColorFactory.of(4287458915L);
    }

    public static final void ArtificialHorizon(float pitch, float roll, Modifier2 modifier2, Composer2 $composer, int $changed, int i) {
        Modifier2 modifier22;
        int $dirty;
        final Modifier2 modifier = modifier2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1791095497);
        // Each parameter owns a bit field in $changed and $dirty: pitch uses 2 and 4, roll 16 and
        // 32, modifier 128 and 256. When the caller has not settled a field, the composer is
        // asked; 4, 32 or 256 marks a changed value and 2, 16 or 128 the same value.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(pitch) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(roll) ? 32 : 16;
        }
        int modifierDefault = i & 4;
        if (modifierDefault != 0) {
            // Setting both modifier bits (384) leaves 128 under the 147 mask, so a defaulted
            // modifier counts as unchanged in the skip test below.
            $dirty |= 384;
            modifier22 = modifier;
        } else if (($changed & 384) == 0) {
            modifier22 = modifier;
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier22 = modifier;
        }
        // The body runs unless every field reads as unchanged and bit 0 is clear: 147 keeps bit 0
        // plus 2, 16 and 128, and 146 is those three without bit 0. Example: a changed pitch puts
        // 4 in its field, the masked value then lacks 2, and the body runs.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            // The default is filled in only when the body runs; a skipped call keeps the passed
            // modifier, which is also what the restart block stores.
            if (modifierDefault != 0) {
                modifier22 = ModifierCompanion.INSTANCE;
            }
            // Both angles follow their inputs through a spring instead of jumping. The State
            // objects themselves go to the callback, and drawInstrumentImpl reads their current
            // values at draw time through readRoll and readPitch.
            final State2 animPitch$delegate = AnimatedFloatState.animateFloatState(pitch, ComposeDefaults.spring$default(1.0f, 12.0f, null, 4), "pitch", $composer2, ($dirty & 14) | 3120, 20);
            State2 animRoll$delegate = AnimatedFloatState.animateFloatState(roll, ComposeDefaults.spring$default(1.0f, 12.0f, null, 4), "roll", $composer2, (($dirty >> 3) & 14) | 3120, 20);
            // rememberedValue returns the EMPTY sentinel only the first time this slot is reached;
            // the Paint is built and stored then, and later compositions get the same object back.
            // Slots are matched by position, so these four remembered reads must keep their order.
            Object value$iv$iv = $composer2.rememberedValue();
            ComposerEmpty obj = ComposerEmptyHolder.EMPTY;
            if (value$iv$iv == obj) {
                Paint newMarkPaint = Logger2.createPaint(true);
                value$iv$iv = newMarkPaint;
                newMarkPaint.setTextAlign(Paint.Align.CENTER);
                // Typeface style 1 is bold.
                newMarkPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                newMarkPaint.setColor(ColorFactory.toArgb(PITCH_MARK_COLOR));
                $composer2.updateRememberedValue(value$iv$iv);
            }
            final Paint markPaint = (Paint) value$iv$iv;
            Object value$iv$iv3 = $composer2.rememberedValue();
            if (value$iv$iv3 == obj) {
                Paint newAttPaint = Logger2.createPaint(true);
                value$iv$iv3 = newAttPaint;
                newAttPaint.setTextAlign(Paint.Align.CENTER);
                newAttPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
                newAttPaint.setColor(ColorFactory.toArgb(ATT_LABEL_COLOR));
                $composer2.updateRememberedValue(value$iv$iv3);
            }
            final Paint attPaint = (Paint) value$iv$iv3;
            Object value$iv$iv5 = $composer2.rememberedValue();
            if (value$iv$iv5 == obj) {
                // Both Paths are scratch buffers that drawInstrumentImpl and drawAircraftMark
                // reset and refill on every frame, so remembering them spares an allocation per
                // draw.
                value$iv$iv5 = AndroidPathFactory.create();
                $composer2.updateRememberedValue(value$iv$iv5);
            }
            final PathRef horizonPath = (PathRef) value$iv$iv5;
            Object value$iv$iv7 = $composer2.rememberedValue();
            if (value$iv$iv7 == obj) {
                value$iv$iv7 = AndroidPathFactory.create();
                $composer2.updateRememberedValue(value$iv$iv7);
            }
            final PathRef aircraftPath = (PathRef) value$iv$iv7;
            // The callback is rebuilt when any captured object differs from the last pass. The
            // non-short-circuit | makes every changed call run and record its value, even after
            // one has already returned true.
            boolean invalid = $composer2.changedInstance(horizonPath) | $composer2.changed(animRoll$delegate) | $composer2.changed(animPitch$delegate) | $composer2.changedInstance(markPaint) | $composer2.changedInstance(aircraftPath) | $composer2.changedInstance(attPaint);
            Object onDraw$iv = $composer2.rememberedValue();
            if (invalid || onDraw$iv == obj) {
                DrawInstrumentCallback it$iv$iv = new DrawInstrumentCallback(horizonPath, aircraftPath, attPaint, animRoll$delegate, animPitch$delegate, markPaint);
                $composer2.updateRememberedValue(it$iv$iv);
                onDraw$iv = it$iv$iv;
            }
            // ($dirty >> 6) & 14 moves the modifier's field down into bits 1 to 3 of the flags
            // passed to drawCanvas.
            ComposeDefaults.drawCanvas(($dirty >> 6) & 14, $composer2, (ErrorHandler) onDraw$iv, modifier22);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope lets this group recompose on its own; its block keeps the arguments so
        // restart can call ArtificialHorizon again with them.
        ScopeUpdateScope2 endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ArtificialHorizonBlock(pitch, roll, modifier22, $changed, i, 0);
        }
    }

    /**
     * Unboxes the animated value; the cast to Number throws if the state holds anything else.
     */
    private static final float readRoll(State2 state2) {
        return ((Number) state2.getValue()).floatValue();
    }

    /**
     * Same unboxing as readRoll, used for the pitch state.
     */
    private static final float readPitch(State2 state2) {
        return ((Number) state2.getValue()).floatValue();
    }

    /**
     * Paints one frame in three layers: the fixed bezel underneath, then sky, ground and pitch
     * scale clipped to the instrument circle and moved by roll and pitch, then the fixed aircraft
     * symbol, label and rings on top.
     */
    private static final Unit2 drawInstrumentImpl(
            PathRef horizonPath,
            PathRef aircraftPath,
            Paint attPaint,
            State2 rollState,
            State2 pitchState,
            Paint markPaint,
            DrawScope drawScope) {
        // getClass() throws NullPointerException when drawScope is null, before anything is drawn.
        drawScope.getClass();
        long size = drawScope.getSize();
        // The size long holds the width's float bits in its high half and the height's in its low
        // half.
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) (size & 4294967295L));
        float cx = w / 2.0f;
        float cy = h / 2.0f;
        // Example: a 200 by 200 canvas gives cx = cy = 100, bezelR = 96, instrumentR = 84.48 and
        // degPerPx = 84.48 / 45 ≈ 1.877, so 45° of pitch moves the scene by one instrument radius.
        float bezelR = Math.min(cx, cy) * 0.96f;
        float instrumentR = bezelR * 0.88f;
        float degPerPx = instrumentR / 45.0f;
        // Offsets and sizes are packed as the raw bits of two floats in one long.
        long centerOffset = ((long) Float.floatToRawIntBits(cx) << 32) | ((long) Float.floatToRawIntBits(cy) & 4294967295L);
        long bezelOuter = BEZEL_OUTER;
        // The outer disc is filled first, so everything after it is drawn on top.
        DrawScope.drawCircle$default(drawScope, bezelOuter, bezelR, centerOffset, null, 120);
        long bezelHighlight = BEZEL_HIGHLIGHT;
        // A 3 px highlight ring sits just outside the instrument circle.
        DrawScope.drawCircle$default(drawScope, bezelHighlight, instrumentR + 2.0f, centerOffset,
                new StrokeStyle(3.0f, 0.0f, 0, 0, null, 30), 104);
        ComposePath composePath = (ComposePath) horizonPath;
        // The remembered Path would otherwise keep the previous frame's oval and gain one more
        // oval every frame.
        composePath.reset();
        float left = cx - instrumentR;
        float top = cy - instrumentR;
        float right = cx + instrumentR;
        float bottom = cy + instrumentR;
        // The RectF is created on the first frame and reused after that.
        if (composePath.rectF == null) {
            composePath.rectF = new RectF();
        }
        RectF ovalRect = composePath.rectF;
        ovalRect.set(left, top, right, bottom);
        Path internalPath = composePath.internalPath;
        internalPath.addOval(composePath.rectF, AndroidPathFactory.toDirection(PathDirection.CounterClockwise));
        DrawContext clipContext = drawScope.getDrawContext();
        long clipSize = clipContext.getSize();
        // This save pairs with restoreContext in the outer finally, which drops the clip even if a
        // drawing call throws.
        clipContext.getCanvas().save();
        try {
            ((DrawContext) ((CanvasTransform) clipContext.transform).context)
                    .getCanvas()
                    .clipPath(composePath);
            // The scene turns by the negated roll about the center; pivot packs cx and cy the same
            // way as centerOffset.
            float rollDeg = -readRoll(rollState);
            long pivot = ((long) Float.floatToRawIntBits(cx) << 32) | ((long) Float.floatToRawIntBits(cy) & 4294967295L);
            DrawContext rotateContext = drawScope.getDrawContext();
            long rotateSize = rotateContext.getSize();
            // A second save scopes the rotation, and its restore runs before the clip is released.
            rotateContext.getCanvas().save();
            try {
                ((CanvasTransform) rotateContext.transform).rotate(rollDeg, pivot);
                // The translate comes after the rotate, so the pitch shift runs along the tilted
                // vertical. Example: pitch 10 at 1.877 px/° gives an offset of 18.8 px.
                float pitchOffset = readPitch(pitchState) * degPerPx;
                ((CanvasTransform) drawScope.getDrawContext().transform).translate(0.0f, pitchOffset);
                try {
                    // These three draw in the rotated and shifted frame around (cx, cy), so each
                    // is written as if level and unpitched.
                    drawSkyAndGround(drawScope, cx, cy, instrumentR);
                    drawHorizonLine(drawScope, cx, cy, instrumentR);
                    drawPitchScale(drawScope, cx, cy, instrumentR, degPerPx, markPaint);
                } finally {
                    ((CanvasTransform) drawScope.getDrawContext().transform).translate(-0.0f, -pitchOffset);
                }
            } finally {
                // Restores the canvas state and the size that were saved before the rotation.
                rotateContext.getCanvas().restore();
                rotateContext.setSize(rotateSize);
            }
        } finally {
            CanvasUtils.restoreContext(clipContext, clipSize);
        }
        // This is drawn after every restore, so the aircraft symbol stays fixed at the center
        // whatever the roll and pitch.
        drawAircraftMark(drawScope, cx, cy, instrumentR, aircraftPath);
        // Label text size is 0.1 R with its baseline 0.82 R below center; in the 200 px example
        // that is 8.4 px text at y ≈ 169.3.
        attPaint.setTextSize(instrumentR * 0.1f);
        NativeCanvas.getNativeCanvas(drawScope.getDrawContext().getCanvas())
                .drawText("ATT", cx, instrumentR * 0.82f + cy, attPaint);
        // A stroke is centered on its radius, so a width of bezelR − instrumentR drawn at bezelR
        // spans bezelR ± half that width; in the example it is 11.52 px wide, from 90.24 to
        // 101.76.
        DrawScope.drawCircle$default(drawScope, bezelOuter, bezelR, centerOffset,
                new StrokeStyle(bezelR - instrumentR, 0.0f, 0, 0, null, 30), 104);
        // A final 2 px highlight ring is drawn at instrumentR + 1.
        DrawScope.drawCircle$default(drawScope, bezelHighlight, instrumentR + 1.0f, centerOffset,
                new StrokeStyle(2.0f, 0.0f, 0, 0, null, 30), 104);
        return Unit2.INSTANCE;
    }

    /**
     * Calls ArtificialHorizon again with the saved arguments, setting bit 0 of $changed before
     * updateChangedFlags.
     */
    private static final Unit2 restartArtificialHorizon(float pitch, float roll, Modifier2 modifier, int $changed, int i, Composer2 $composer, int force) {
        ArtificialHorizon(pitch, roll, modifier, $composer, RecomposeUtils.updateChangedFlags($changed | 1), i);
        return Unit2.INSTANCE;
    }

    public static Unit2 restart(float pitch, float roll, Modifier2 modifier, int $changed, int i, Composer2 $composer, int force) {
        return restartArtificialHorizon(pitch, roll, modifier, $changed, i, $composer, force);
    }

    public static Unit2 drawInstrument(PathRef horizonPath, PathRef aircraftPath, Paint attPaint, State2 rollState,
            State2 pitchState, Paint markPaint, DrawScope drawScope) {
        return drawInstrumentImpl(horizonPath, aircraftPath, attPaint, rollState, pitchState, markPaint, drawScope);
    }

    /**
     * Strokes a polyline through five points, then dots the center. With R = 84.48, wingLen ≈
     * 38.0: the ends are at cx ± 38.0 on cy, the bends at cx ± 13.3 and cy + 6.76, the middle at
     * cy + 4.22, and the stroke is about 2.11 px.
     */
    private static final void drawAircraftMark(DrawScope drawScope, float cx, float cy, float instrumentR, PathRef path) {
        float wingLen = instrumentR * 0.45f;
        float strokeW = instrumentR * 0.025f;
        ComposePath composePath = (ComposePath) path;
        // The Path is reused on every frame, so it is emptied before refilling.
        composePath.reset();
        composePath.moveTo(cx - wingLen, cy);
        float innerWing = 0.35f * wingLen;
        float wingDropY = (instrumentR * 0.08f) + cy;
        composePath.lineTo(cx - innerWing, wingDropY);
        composePath.lineTo(cx, (instrumentR * 0.05f) + cy);
        composePath.lineTo(innerWing + cx, wingDropY);
        composePath.lineTo(wingLen + cx, cy);
        long aircraftColor = AIRCRAFT_COLOR;
        DrawScope.drawPath$default(drawScope, composePath, aircraftColor,
                new StrokeStyle(strokeW, 0.0f, 1, 0, null, 26), 52);
        long centerOffset = ((long) Float.floatToRawIntBits(cx) << 32) | ((long) Float.floatToRawIntBits(cy) & 4294967295L);
        // The center dot's radius equals the stroke width.
        DrawScope.drawCircle$default(drawScope, aircraftColor, strokeW, centerOffset, null, 120);
    }

    /**
     * The line reaches 3 R on each side of cx, so after rotation and a pitch shift it still
     * crosses the whole clipped circle.
     */
    private static final void drawHorizonLine(DrawScope drawScope, float cx, float cy, float instrumentR) {
        float overscan = instrumentR * 3.0f;
        DrawScope.drawLine$default(
                drawScope, HORIZON_LINE_COLOR,
                ((long) Float.floatToRawIntBits(cx - overscan) << 32) | ((long) Float.floatToRawIntBits(cy) & 4294967295L),
                ((long) Float.floatToRawIntBits(cx + overscan) << 32) | ((long) Float.floatToRawIntBits(cy) & 4294967295L),
                2.0f, 0, null, 496);
    }

    /**
     * Draws one tick per PITCH_MARKS entry at markY = cy − deg × degPerPx, so positive degrees sit
     * above the horizon; at 1.877 px/° the +20 tick is 37.5 px above center.
     */
    private static final void drawPitchScale(DrawScope drawScope, float cx, float cy, float instrumentR, float degPerPx, Paint labelPaint) {
        float labelTextSize = instrumentR * 0.08f;
        // The shared mark Paint gets its text size reset on every frame, because the size depends
        // on the instrument radius.
        labelPaint.setTextSize(labelTextSize);
        for (float deg : PITCH_MARKS) {
            float markY = cy - (deg * degPerPx);
            // The ±5 ticks are short and thin, with a half-length equal to the text size (0.08 R,
            // 6.8 px in the example). The others reach 0.18 R (15.2 px) each side at 1.5 px.
            float halfLen = (deg == -5.0f || deg == 5.0f) ?
                    labelTextSize :
                    (0.18f * instrumentR);
            float strokeW = (deg == -5.0f || deg == 5.0f) ? 1.0f : 1.5f;
            long markColor = PITCH_MARK_COLOR;
            float lineStartX = cx - halfLen;
            long offsetA = ((long) Float.floatToRawIntBits(lineStartX) << 32) | ((long) Float.floatToRawIntBits(markY) & 4294967295L);
            float lineEndX = cx + halfLen;
            long offsetB = ((long) Float.floatToRawIntBits(lineEndX) << 32) | ((long) Float.floatToRawIntBits(markY) & 4294967295L);
            DrawScope.drawLine$default(
                    drawScope, markColor,
                    offsetA, offsetB, strokeW,
                    0, null, 496);
            // Boxed Float equality matches here because the marks and the labels use the same
            // literal values.
            if (PITCH_LABELS.contains(Float.valueOf(deg))) {
                // The (int) cast drops the fraction, so -20.0 prints as -20.
                String degStr = String.valueOf((int) deg);
                float labelGap = 0.06f * instrumentR;
                // Each label sits 0.06 R beyond its tick end and is centered on that x by the
                // Paint's alignment. The 0.35 × text-size drop lowers the baseline toward the
                // tick's height.
                CanvasUtils.getCanvas(drawScope)
                        .drawText(degStr,
                                lineEndX + labelGap,
                                (labelPaint.getTextSize() * 0.35f) + markY,
                                labelPaint);
                CanvasUtils.getCanvas(drawScope)
                        .drawText(degStr,
                                lineStartX - labelGap,
                                (labelPaint.getTextSize() * 0.35f) + markY,
                                labelPaint);
            }
        }
    }

    /**
     * Two 6 R by 3 R rectangles meet at cy: sky above, with its gradient running from cy − 3 R to
     * cy, and ground below, from cy to cy + 3 R. The clip circle sits pitchOffset from this center
     * along the tilted vertical, so they cover it while |pitchOffset| + R ≤ 3 R, which is pitch up
     * to ±90°.
     */
    private static final void drawSkyAndGround(DrawScope drawScope, float cx, float cy, float instrumentR) {
        float overscan = 3.0f * instrumentR;
        Brush skyBrush = ComposerEmpty.verticalGradient(
                ArrayListUtils.asList(new ColorUtils[]{new ColorUtils(SKY_TOP), new ColorUtils(SKY_BOTTOM)}),
                cy - overscan, cy, 8);
        long s0 = ((long) Float.floatToRawIntBits(cx - overscan) << 32) |
                ((long) Float.floatToRawIntBits(cy - overscan) & 4294967295L);
        DrawScope.drawRect$default(
                drawScope, skyBrush, s0,
                ((long) Float.floatToRawIntBits(overscan * 2.0f) << 32) |
                        ((long) Float.floatToRawIntBits(overscan) & 4294967295L),
                0.0f, null, 120);
        Brush groundBrush = ComposerEmpty.verticalGradient(
                ArrayListUtils.asList(new ColorUtils[]{new ColorUtils(GROUND_TOP), new ColorUtils(GROUND_BOTTOM)}),
                cy, cy + overscan, 8);
        DrawScope.drawRect$default(drawScope, groundBrush,
                ((long) Float.floatToRawIntBits(cx - overscan) << 32) |
                        ((long) Float.floatToRawIntBits(cy) & 4294967295L),
                ((long) Float.floatToRawIntBits(overscan * 2.0f) << 32) |
                        ((long) Float.floatToRawIntBits(overscan) & 4294967295L),
                0.0f, null, 120);
    }

}
