/*
 * Draws a small line chart of a list of speed samples, with a gradient fill under a smoothed
 * curve, a glow stroke, a dot on the latest sample and three faint horizontal grid lines.
 * SpeedSparkline runs under the composer runtime. It records which arguments changed in a dirty
 * bit mask and skips the body when nothing relevant changed. It keeps two paths, four derived
 * colors, a point buffer and the draw lambda in remembered slots so they are reused across calls.
 * The draw lambda calls drawSparkline, which rebuilds both paths from the samples on every draw
 * with a non-empty size, and the restart scope gets a callback that re-enters SpeedSparkline with
 * the same arguments.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.ui.theme.TokensKt;

import java.util.List;

import unnamed.AndroidGraphicsPath;
import unnamed.BrushFactory;
import unnamed.ColorValue;
import unnamed.ComposerApi;
import unnamed.ComposerRuntime;
import unnamed.DrawingScope;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.GraphicsPath;
import unnamed.ListHelpers;
import unnamed.PathFactory;
import unnamed.RangeMath;
import unnamed.RecomposeCallback;
import unnamed.RecomposeFlags;
import unnamed.RestartScope;
import unnamed.StrokeStyle;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.UnaryFunction;
import unnamed.UnitResult;

public final class SpeedSparklineKt {
    /**
     * $changed holds two-bit groups per argument: bits 1-2 for speeds and bits 4-5 (0x30) for
     * modifier. When a group is zero the runtime is asked whether the argument changed, and the
     * group is set to 4 or 32 for changed and 2 or 16 for unchanged. Bit 2 of $default marks the
     * modifier as omitted.
     */
    public static final void SpeedSparkline(List<Float> speeds, UiModifier modifier, ComposerApi composer, int $changed, int $default) {
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(911466755);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | (runtime.changedInstance(speeds) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int modifierDefaulted = $default & 2;
        UiModifier modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= runtime.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        RestartScope scope;
        RecomposeCallback callback;
        // The second argument is false only when bit 0 is clear and both groups read unchanged,
        // since ($dirty & 0x13) == 18 means 2 (speeds unchanged) plus 16 (modifier unchanged).
        if (runtime.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            if (modifierDefaulted != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            // A curve needs at least two samples
            if (speeds.size() < 2) {
                // With fewer than two samples nothing is drawn: lastIndex would be 0 or -1 and
                // stepX would divide by zero. A restart callback is still registered, so a later
                // list of two or more samples can redraw.
                scope = runtime.endRestartGroup();
                if (scope != null) {
                    callback = new RecomposeCallback(speeds, modifier2, $changed, $default, 4);
                    scope.updateBlock = callback;
                    return;
                }
                return;
            }
            long accent = TokensKt.getAccent();
            long textMuted = TokensKt.getTextMuted(runtime, 0);
            // rememberedValue is read in a fixed sequence and each result is cast to the type
            // created for that position, so the sequence of reads must stay the same between
            // calls.
            Object rememberedLinePath = runtime.rememberedValue();
            BrushFactory empty = EmptyMarker.EMPTY;
            // EMPTY marks a slot with nothing stored yet; only then is a new path created, so the
            // same path objects persist and are refilled on each draw.
            if (rememberedLinePath == empty) {
                rememberedLinePath = PathFactory.newPath();
                runtime.updateRememberedValue(rememberedLinePath);
            }
            GraphicsPath linePath = (GraphicsPath) rememberedLinePath;
            Object rememberedFillPath = runtime.rememberedValue();
            if (rememberedFillPath == empty) {
                rememberedFillPath = PathFactory.newPath();
                runtime.updateRememberedValue(rememberedFillPath);
            }
            GraphicsPath fillPath = (GraphicsPath) rememberedFillPath;
            Object rememberedGlow = runtime.rememberedValue();
            if (rememberedGlow == empty) {
                // Glow is the accent at 25% alpha, computed only when the slot is empty.
                long glow = ColorValue.withAlpha(0.25F, accent);
                ColorValue glowValue = new ColorValue(glow);
                runtime.updateRememberedValue(glowValue);
                rememberedGlow = glowValue;
            }
            long glowColor = ((ColorValue) rememberedGlow).value;
            Object rememberedFill = runtime.rememberedValue();
            if (rememberedFill == empty) {
                long fill = ColorValue.withAlpha(0.3F, accent);
                rememberedFill = new ColorValue(fill);
                runtime.updateRememberedValue(rememberedFill);
            }
            long fillColor = ((ColorValue) rememberedFill).value;
            Object rememberedHalo = runtime.rememberedValue();
            if (rememberedHalo == empty) {
                long halo = ColorValue.withAlpha(0.3F, accent);
                ColorValue haloValue = new ColorValue(halo);
                runtime.updateRememberedValue(haloValue);
                rememberedHalo = haloValue;
            }
            long haloColor = ((ColorValue) rememberedHalo).value;
            // Unlike the accent-based colors, the grid color is recomputed whenever textMuted
            // changes, at 8% alpha.
            boolean mutedChanged = runtime.changedLong(textMuted);
            Object rememberedGrid = runtime.rememberedValue();
            if (mutedChanged || rememberedGrid == empty) {
                long grid = ColorValue.withAlpha(0.08F, textMuted);
                ColorValue gridValue = new ColorValue(grid);
                runtime.updateRememberedValue(gridValue);
                rememberedGrid = gridValue;
            }
            long gridColor = ((ColorValue) rememberedGrid).value;
            Object rememberedBuffer = runtime.rememberedValue();
            if (rememberedBuffer == empty) {
                rememberedBuffer = new PointBuffer();
                runtime.updateRememberedValue(rememberedBuffer);
            }
            PointBuffer buffer = (PointBuffer) rememberedBuffer;
            // Non-short-circuit | makes every comparison run; the draw lambda is rebuilt when any
            // of these checked values differs.
            boolean invalid = runtime.changedInstance(speeds) | runtime.changedInstance(buffer) | runtime.changedInstance(linePath)
                    | runtime.changedInstance(fillPath) | runtime.changedLong(gridColor);
            Object rememberedDraw = runtime.rememberedValue();
            if (invalid || rememberedDraw == empty) {
                rememberedDraw = (UnaryFunction) drawScope -> drawSparkline(speeds, buffer, linePath, fillPath, fillColor, glowColor,
                        accent, haloColor, gridColor, (DrawingScope) drawScope);
                runtime.updateRememberedValue(rememberedDraw);
            }
            // $dirty >> 3 & 0xe moves the modifier's group from bits 4-5 down to bits 1-2 for
            // drawCanvas.
            UiHelpers.drawCanvas($dirty >> 3 & 0xe, runtime, (UnaryFunction) rememberedDraw, modifier2);
        } else {
            runtime.skipToGroupEnd();
        }
        scope = runtime.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart callback holds the arguments as resolved here, including the defaulted
        // modifier.
        callback = new RecomposeCallback(speeds, modifier2, $changed, $default, 5);
        scope.updateBlock = callback;
    }

    /**
     * Re-enters SpeedSparkline with bit 0 of $changed set through updateChangedFlags, forcing the
     * body to be considered again.
     */
    private static final UnitResult SpeedSparkline$lambda$0(List speeds, UiModifier modifier, int $changed, int $default,
            ComposerApi composer, int $force) {
        SpeedSparkline(speeds, modifier, composer, RecomposeFlags.updateChangedFlags($changed | 1), $default);
        return UnitResult.INSTANCE;
    }

    /**
     * Maps each sample into a plot area inset by 4 px, builds the line and fill paths, then draws
     * the fill, glow, line, end dot and grid in that order, so later layers sit on top.
     */
    private static final UnitResult SpeedSparkline$lambda$8$0(List speeds, PointBuffer buffer, GraphicsPath linePath,
            GraphicsPath fillPath, long fillColor, long glowColor, long lineColor, long haloColor, long gridColor,
            DrawingScope drawScope) {
        // Size is packed as width in the high 32 bits and height in the low 32 bits
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        // A zero or negative width or height draws nothing.
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            // Subtracting 8 leaves a 4 px margin on each side; the 4 is added back as an offset
            // when placing points.
            float plotHeight = height - 8.0F;
            float plotWidth = width - 8.0F;
            int size = speeds.size();
            PointBuffer points = buffer.resize(size);
            float maxSpeed = 0.0F;
            for (int i = 0; i < size; i++) {
                float speed = ((Number) speeds.get(i)).floatValue();
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                }
            }
            // The scale is at least 20 and adds 15% headroom above the peak. For a peak of 40 the
            // scale is 46, so 40 sits at 40/46 ≈ 0.87 of plotHeight.
            float scale = Math.max(maxSpeed, 20.0F) * 1.15F;
            int lastIndex = size - 1;
            // Samples are spaced evenly: width 108 and 6 samples give plotWidth 100 and stepX 20,
            // so x = 4, 24, …, 104.
            float stepX = plotWidth / lastIndex;
            float minY = Float.POSITIVE_INFINITY;
            for (int i = 0; i < size; i++) {
                // Y grows downward, so speed 0 (or any negative speed, after clamping) maps to the
                // plot bottom at 4 + plotHeight, and any speed at or above scale maps to 4. minY
                // tracks the highest point so the gradient starts there.
                float y = 4.0F + plotHeight - RangeMath.clamp(((Number) speeds.get(i)).floatValue() / scale, 0.0F, 1.0F) * plotHeight;
                points.getXs()[i] = i * stepX + 4.0F;
                points.getYs()[i] = y;
                if (y < minY) {
                    minY = y;
                }
            }
            AndroidGraphicsPath line = (AndroidGraphicsPath) linePath;
            // The paths are reused across draws, so both are cleared before rebuilding.
            line.reset();
            AndroidGraphicsPath fill = (AndroidGraphicsPath) fillPath;
            fill.reset();
            line.moveTo(points.getXs()[0], points.getYs()[0]);
            // The fill starts at the canvas bottom (height, not the plot bottom) under the first
            // point, so the closed shape reaches the edge.
            fill.moveTo(points.getXs()[0], height);
            fill.lineTo(points.getXs()[0], points.getYs()[0]);
            // Control points sit 35% of a step inward from each end at the endpoints' own heights,
            // giving horizontal tangents at every sample; stepX 20 gives an offset of 7.
            float tension = stepX * 0.35F;
            for (int i = 1; i < size; i++) {
                float prevX = points.getXs()[i - 1];
                float prevY = points.getYs()[i - 1];
                float x = points.getXs()[i];
                float y = points.getYs()[i];
                float control1X = prevX + tension;
                float control2X = x - tension;
                line.cubicTo(control1X, prevY, control2X, y, x, y);
                fill.cubicTo(control1X, prevY, control2X, y, x, y);
            }
            float lastX = points.getXs()[lastIndex];
            float lastY = points.getYs()[lastIndex];
            // Drops to the bottom edge under the last point so close() seals the area under the
            // curve.
            fill.lineTo(lastX, height);
            fill.close();
            ColorValue[] stops = new ColorValue[2];
            stops[0] = new ColorValue(fillColor);
            stops[1] = new ColorValue(ColorValue.TRANSPARENT);
            // The gradient runs from fillColor at the highest point to transparent at the canvas
            // bottom.
            DrawingScope.drawPathWithBrush(drawScope, fill, BrushFactory.verticalGradient(ListHelpers.listOf(stops), minY, height, 8),
                    0.0F, null, 60);
            // A wide translucent 7 px stroke under the 2.5 px line forms the glow.
            DrawingScope.drawPathWithColor(drawScope, line, glowColor, new StrokeStyle(7.0F, 0.0F, 1, 1, null, 18), 52);
            DrawingScope.drawPathWithColor(drawScope, line, lineColor, new StrokeStyle(2.5F, 0.0F, 1, 1, null, 18), 52);
            // Offsets are packed as x in the high 32 bits and y in the low 32 bits
            long lastPoint = (long) Float.floatToRawIntBits(lastX) << 32 | Float.floatToRawIntBits(lastY) & 0xffffffffL;
            // A halo of radius 6 and then a solid 3.5 dot mark the latest sample.
            DrawingScope.drawCircleWithColor(drawScope, haloColor, 6.0F, lastPoint, null, 120);
            DrawingScope.drawCircleWithColor(drawScope, lineColor, 3.5F, lastPoint, null, 120);
            // gridY = (1 - g/4)·plotHeight + 4, so with plotHeight 100 the lines fall at 79, 54
            // and 29. They are drawn last, over the curve.
            for (int gridLine = 1; gridLine < 4; gridLine++) {
                float gridY = (1.0F - gridLine / 4.0F) * plotHeight + 4.0F;
                DrawingScope.drawLineWithColor(drawScope, gridColor,
                        (long) Float.floatToRawIntBits(4.0F) << 32 | Float.floatToRawIntBits(gridY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(4.0F + plotWidth) << 32 | Float.floatToRawIntBits(gridY) & 0xffffffffL,
                        0.8F, 0, null, 496);
            }
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult SpeedSparkline$lambda$9(List speeds, UiModifier modifier, int $changed, int $default,
            ComposerApi composer, int $force) {
        SpeedSparkline(speeds, modifier, composer, RecomposeFlags.updateChangedFlags($changed | 1), $default);
        return UnitResult.INSTANCE;
    }

    /**
     * Public entry that forwards to the restart re-entry used when the body returns early.
     */
    public static UnitResult recomposeEarlyExit(List speeds, UiModifier modifier, int $changed, int $default,
            ComposerApi composer, int $force) {
        return SpeedSparkline$lambda$0(speeds, modifier, $changed, $default, composer, $force);
    }

    /**
     * Public entry that forwards to the restart re-entry registered at the normal exit.
     */
    public static UnitResult recomposeAfterDraw(List speeds, UiModifier modifier, int $changed, int $default,
            ComposerApi composer, int $force) {
        return SpeedSparkline$lambda$9(speeds, modifier, $changed, $default, composer, $force);
    }

    /**
     * Public wrapper that the remembered draw lambda calls with its captured paths, buffer and
     * colors.
     */
    public static UnitResult drawSparkline(List speeds, PointBuffer buffer, GraphicsPath linePath, GraphicsPath fillPath,
            long fillColor, long glowColor, long lineColor, long haloColor, long gridColor, DrawingScope drawScope) {
        return SpeedSparkline$lambda$8$0(speeds, buffer, linePath, fillPath, fillColor, glowColor, lineColor, haloColor,
                gridColor, drawScope);
    }
}
