/*
 * Animates falling rain or snow on a canvas, and maps integer codes to a precipitation type.
 * WeatherEffect builds a seeded particle list once per type and caches it. It then drives a
 * repeating 0-to-1 progress value and caches a draw callback. Through drawPrecipitation, that
 * callback places each particle from the progress and renders it with drawRainDrop or
 * drawSnowflake. precipitationTypeFor turns a code into RAIN, SNOW or null, where null means no
 * effect.
 */
package com.eltatec.app.ui.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatedState;
import unnamed.Callback;
import unnamed.ColorFactory;
import unnamed.ComposeDefaults;
import unnamed.Composer2;
import unnamed.ComposerCore;
import unnamed.ComposerEmptyHolder;
import unnamed.DrawScope2;
import unnamed.EasingFunctions;
import unnamed.ErrorHelper;
import unnamed.ImageVectorCache;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.RandomSource;
import unnamed.RecomposeUtils;
import unnamed.RepeatMode2;
import unnamed.ScopeUpdateScope2;
import unnamed.SeededRandom;
import unnamed.State2;
import unnamed.ThreeArgLambda;
import unnamed.TypedModifierLambda;
import unnamed.Unit2;

public final class WeatherEffectKt {
    public static final void WeatherEffect(PrecipitationType type, Modifier2 modifier, Composer2 composer, int $changed, int $default) {
        int i;
        // Makes a null type fail at once with NullPointerException.
        type.getClass();
        ComposerCore $composerImpl = (ComposerCore) composer;
        $composerImpl.startRestartGroup(-1870912454);
        // The type is compared by ordinal, with 4 for changed and 2 for unchanged. $changed2 == 4
        // later decides whether the cached values are rebuilt.
        int $changed3 = (6 & $changed) == 0
                ? $changed | ($composerImpl.changedInt(type.ordinal()) ? 4 : 2)
                : $changed;
        int i2 = $default & 2;
        if (i2 != 0) {
            i = $changed3 | 48;
        } else if ((48 & $changed3) != 0) {
            i = $changed3;
        } else {
            i = $changed3 | ($composerImpl.changed(modifier) ? 32 : 16);
        }
        if (!$composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            $composerImpl.skipToGroupEnd();
        } else {
            if (i2 != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            // Rain uses 160 particles and snow uses 110.
            int particleCount = type == PrecipitationType.RAIN ? 160 : 110;
            int $changed2 = $changed3 & 14;
            // The particle list is rebuilt only when the type is flagged as changed or nothing is
            // cached yet.
            boolean invalidInstance = $changed2 == 4;
            Object it$iv = $composerImpl.rememberedValue();
            if (invalidInstance || it$iv == ComposerEmptyHolder.EMPTY) {
                // Fixed seeds keep the particle layout stable for each precipitation type.
                int seed = type == PrecipitationType.RAIN ? 42 : 17;
                RandomSource rng = new SeededRandom(seed, 0);
                ArrayList<Particle> particles = new ArrayList<>(particleCount);
                it$iv = particles;
                for (int index = 0; index < particleCount; index++) {
                    float xRel = rng.nextFloat();
                    // If nextFloat returns values in [0, 1), sizeRel lies in [0.55, 1.2) and rate
                    // lies in [0.5, 1.1), while xRel and speed are used as drawn.
                    float sizeRel = rng.nextFloat() * 0.65f + 0.55f;
                    float speed = rng.nextFloat();
                    float rate = rng.nextFloat() * 0.6f + 0.5f;
                    int n;
                    switch (type) {
                        case SNOW:
                            // The random spin factor is scaled by 22 for snow and by 3 for rain
                            // before it is stored.
                            n = 22;
                            break;
                        case RAIN:
                            n = 3;
                            break;
                        default:
                            ErrorHelper.noWhenBranchMatched();
                            return;
                    }
                    float spin = rng.nextFloat();
                    // Two values are angles in [0, 2π) and one is spread over [-1, 1). Each
                    // particle uses exactly eight nextFloat calls, so a given seed always yields
                    // the same list.
                    Particle particle = new Particle(xRel, sizeRel, speed, rate, spin * ((float) n), rng.nextFloat() * 6.2831855f, (rng.nextFloat() - 0.5f) * 2.0f, rng.nextFloat() * 6.2831855f);
                    particles.add(particle);
                }
                $composerImpl.updateRememberedValue(it$iv);
            }
            List arrayList = (List) it$iv;
            // One progress cycle lasts 1300 ms for rain and 5200 ms for snow, and restarts at 0
            // after each run.
            int durationMs = type == PrecipitationType.RAIN ? 1300 : 5200;
            AnimatedState progress$delegate = ImageVectorCache.animateFloat(ImageVectorCache.infiniteTransition("precip", $composerImpl, 0), 0.0f, 1.0f, ComposeDefaults.repeatForever(ComposeDefaults.tween(durationMs, 2, EasingFunctions.DEFAULT_EASING), RepeatMode2.Restart, 4), "t", $composerImpl, 29112, 0);
            // The draw callback is rebuilt when the particle list instance, the progress state or
            // the type changes.
            boolean invalidInstance2 = $composerImpl.changedInstance(arrayList) | $composerImpl.changed(progress$delegate) | ($changed2 == 4);
            Object it$iv2 = $composerImpl.rememberedValue();
            if (invalidInstance2 || it$iv2 == ComposerEmptyHolder.EMPTY) {
                it$iv2 = new ThreeArgLambda(arrayList, type, progress$delegate, 18);
                $composerImpl.updateRememberedValue(it$iv2);
            }
            // i >> 3 & 14 moves the modifier's change bits (mask 48) into the first slot (mask 6,
            // widened to 14) that canvas expects.
            ComposeDefaults.canvas(i >> 3 & 14, $composerImpl, (Callback) it$iv2, modifier);
        }
        ScopeUpdateScope2 scopeUpdateScopeU = $composerImpl.endRestartGroup();
        if (scopeUpdateScopeU != null) {
            scopeUpdateScopeU.updateBlock = new TypedModifierLambda(type, modifier, $changed, $default, 2);
        }
    }

    private static final float WeatherEffect$lambda$1(State2 t) {
        // Unboxes the current animated progress.
        return ((Number) t.getValue()).floatValue();
    }

    private static final Unit2 WeatherEffect$lambda$2$0(List particles, PrecipitationType $type, State2 $t, DrawScope2 draw) {
        draw.getClass();
        // The canvas size is packed as the raw bits of two floats.
        float w = Float.intBitsToFloat((int) (draw.packedSize() >> 32));
        float h = Float.intBitsToFloat((int) (draw.packedSize() & 4294967295L));
        // Particles travel over the height plus 60 and are shifted up by 30, so each one enters 30
        // above the top and leaves 30 below the bottom. For example, with h = 1000, progress 0.5,
        // speed 0.4 and phase 0.1: (0.2 + 0.1) % 1 = 0.3, so y = 1060 * 0.3 - 30 = 288.
        float span = h + 60.0f;
        for (Particle p : (List<Particle>) particles) {
            float y = (span * ((WeatherEffect$lambda$1($t) * p.getSpeed() + p.getPhase()) % 1.0f)) - 30.0f;
            // The drift is a sine that completes one period per progress cycle, scaled by
            // driftAmp, so each particle sways around xRel * w.
            float drift = (float) Math.sin(WeatherEffect$lambda$1($t) * 2.0f * 3.1415927f + p.getDriftPhase()) * p.getDriftAmp();
            float x = p.getXRel() * w + drift;
            switch ($type) {
                case SNOW:
                    drawSnowflake(draw, x, y, p.getSizeRel(), WeatherEffect$lambda$1($t), p);
                    break;
                case RAIN:
                    drawRainDrop(draw, x, y, p.getSizeRel());
                    break;
                default:
                    ErrorHelper.noWhenBranchMatched();
                    return null;
            }
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 WeatherEffect$lambda$3(PrecipitationType type, Modifier2 modifier, int $changed, int $default, Composer2 composer1, int flags) {
        WeatherEffect(type, modifier, composer1, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    public static Unit2 drawPrecipitation(List particles, PrecipitationType type, State2 t, DrawScope2 draw) {
        return WeatherEffect$lambda$2$0(particles, type, t, draw);
    }

    public static Unit2 recomposeWeatherEffect(PrecipitationType type, Modifier2 modifier, int $changed, int $default, Composer2 composer, int flags) {
        return WeatherEffect$lambda$3(type, modifier, $changed, $default, composer, flags);
    }

    private static final void drawRainDrop(DrawScope2 $this$drawRainDrop, float x, float top, float scale) {
        // Drop length grows from 18 with scale. At scale 1 the length is 40 and the stroke is 1.6.
        float len = 22.0f * scale + 18.0f;
        float stroke = scale * 1.6f;
        long color = ColorFactory.fromIntArgb(2140195577);
        long startX = Float.floatToRawIntBits(x + 3.0f);
        // The main stroke runs from (x + 3, top) down to (x, bottom), so drops lean. A second line
        // in another colour runs from x + 1.98 at a third of the length down to the same bottom
        // point, almost on the same slant.
        long start = Float.floatToRawIntBits(top) & 0xffffffffL | startX << 32;
        float bottom = top + len;
        // Points are packed as the raw bits of two floats (x high, y low).
        DrawScope2.drawLine($this$drawRainDrop, color, start,
                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, stroke, 1,
                null, 480);
        DrawScope2.drawLine($this$drawRainDrop, ColorFactory.fromArgb(4038844155L),
                (long) Float.floatToRawIntBits(x + 1.98f) << 32 | Float.floatToRawIntBits(len * 0.33f + top) & 0xffffffffL,
                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, stroke, 1,
                null, 480);
    }

    private static final void drawSnowflake(DrawScope2 $this$drawSnowflake, float cx, float cy, float scale, float t, Particle p) {
        // The radius is 3 plus 5 times scale. A wider circle, 1.9 times the radius, is drawn
        // first, then the arms, then a centre dot, so later shapes cover earlier ones.
        float r = 5.0f * scale + 3.0f;
        float rotOffset = p.getRotOffset();
        // Rotation advances by 2π times spin per progress cycle, starting from the particle's
        // fixed rotOffset.
        float rot = 2.0f * t * 3.1415927f * p.getSpin() + rotOffset;
        DrawScope2.drawCircle($this$drawSnowflake, ColorFactory.fromIntArgb(587202559), r * 1.9f,
                (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 0xffffffffL, null, 120);
        float armBase = 0.6f * scale;
        float armStroke = armBase + 1.1f;
        // Three lines through the centre, π/3 apart, give six arm tips.
        for (int arm = 0; arm < 3; arm++) {
            double a = arm * 1.0471976f + rot;
            float dx = (float) Math.cos(a) * r;
            float dy = (float) Math.sin(a) * r;
            DrawScope2.drawLine($this$drawSnowflake, ColorFactory.fromArgb(4076863487L),
                    (long) Float.floatToRawIntBits(cx - dx) << 32 | Float.floatToRawIntBits(cy - dy) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + dx) << 32 | Float.floatToRawIntBits(cy + dy) & 0xffffffffL,
                    armStroke, 1, null, 480);
        }
        DrawScope2.drawCircle($this$drawSnowflake, ColorFactory.fromArgb(4294967295L), armBase + 1.2f,
                (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 0xffffffffL, null, 120);
    }

    /**
     * Null, and any code outside the listed half-open ranges, gives null. Codes 51–67, 80–82 and
     * 95–99 give RAIN, and 71–77 and 85–86 give SNOW. For example, 61 gives RAIN, 68 gives null
     * and 86 gives SNOW.
     */
    public static final PrecipitationType precipitationTypeFor(Integer wmoCode) {
        if (wmoCode == null) {
            return null;
        }
        int code = wmoCode;
        if (51 <= code && code < 68) {
            return PrecipitationType.RAIN;
        }
        int code2 = wmoCode;
        if (71 <= code2 && code2 < 78) {
            return PrecipitationType.SNOW;
        }
        int code3 = wmoCode;
        if (80 <= code3 && code3 < 83) {
            return PrecipitationType.RAIN;
        }
        int code4 = wmoCode;
        if (85 <= code4 && code4 < 87) {
            return PrecipitationType.SNOW;
        }
        int code5 = wmoCode;
        if (95 <= code5 && code5 < 100) {
            return PrecipitationType.RAIN;
        }
        return null;
    }
}
