/*
 * Draws small road-sign images on demand and caches each one, so repeated requests for the same
 * sign reuse a single bitmap. alertSign maps its listed alert kinds to a warning triangle with a
 * text label, an amber rounded rectangle, a curve sign or a stop octagon; speedLimitSign, tollRoad
 * and mapLoading are further entry points. Every builder first looks up a string key in the shared
 * static cache, and only on a miss renders onto a new 96 px ARGB_8888 canvas, stores the result
 * and returns it. The triangle-based signs share drawWarningTriangleBase, which runs before their
 * glyphs so the glyphs land on top. clearCache empties the map so later calls render afresh.
 */
package com.eltatec.app.carapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.eltatec.app.engine.RoadAlertState;

import java.util.HashMap;

import unnamed.ErrorHelper;

/** Factory for cached road sign bitmaps rendered at 96×96 px. */
public final class RoadSignFactory {

    /**
     * The constructor is private and the cache is static, so all callers go through this one
     * object and share one set of bitmaps.
     */
    public static final RoadSignFactory INSTANCE = new RoadSignFactory();
    private RoadSignFactory() {}

    /**
     * Keys carry a per-family prefix (limit:, tri:, amber:, curve:, stop, maploading), so equal
     * labels in different families, such as tri:! and amber:!, stay distinct. Callers receive the
     * cached Bitmap itself, so every caller of a key holds the same object until clearCache.
     */
    private static final HashMap<String, Bitmap> cache = new HashMap<>();
    /**
     * Width and height in pixels of every sign; the geometry below is written as fractions of it.
     */
    private static final int SIZE = 96;

    // ── Public entry points ───────────────────────────────────────────────────────

    public Bitmap alertSign(RoadAlertState.Kind kind) {
        // OVERSPEED and HAZARD both pass "!" and so share the one cached tri:! bitmap.
        switch (kind) {
            case TRAFFIC_SIGNAL:   return warningTriangle("🚦");
            case TOLL_PROXIMITY:   return amberRect("PEAGE");
            case HEIGHT_LIMIT:     return warningTriangle("H");
            case WEIGHT_LIMIT:     return warningTriangle("T");
            case OVERSPEED:        return warningTriangle("!");
            case REST_ALERT:       return warningTriangle("☕");
            case SCHOOL:           return warningTriangle("🏫");
            case HAZARD:           return warningTriangle("!");
            case DANGEROUS_CURVE:  return dangerousCurveSign();
            case LEVEL_CROSSING:   return warningTriangle("🚂");
            case STOP_SIGN:        return stopSign();
            case ICE_RISK:         return warningTriangle("❄");
            case SPEED_CAMERA:     return warningTriangle("📷");
            case SPEED_DROP:       return warningTriangle("↓");
            // A kind not listed above reaches ErrorHelper.fail(); if that call returns, the caller
            // receives null.
            default:               ErrorHelper.fail();
            return null;
        }
    }

    public Bitmap speedLimitSign(int maxSpeed) {
        // One cache entry per distinct speed value, e.g. limit:50.
        String key = "limit:" + maxSpeed;
        Bitmap cached = cache.get(key);
        if (cached != null) return cached;

        Bitmap bmp = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        float cx = SIZE / 2f, cy = SIZE / 2f;
        // With SIZE 96 the disc radius is 44.16 px and the ring width 8.64 px.
        float outerR = SIZE * 0.46f;
        float redW = SIZE * 0.09f;

        // White fill
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, outerR, fill);

        // Red ring
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(Color.parseColor("#D32F2F"));
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(redW);
        // A stroke is centred on its path, so drawing at radius 44.16 − 4.32 = 39.84 puts the ring
        // between 35.52 and 44.16, its outer edge exactly on the disc edge.
        canvas.drawCircle(cx, cy, outerR - redW / 2f, ring);

        // Number text
        String text = String.valueOf(maxSpeed);
        Paint txt = new Paint(Paint.ANTI_ALIAS_FLAG);
        txt.setColor(Color.BLACK);
        txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        txt.setTextAlign(Paint.Align.CENTER);
        // Three-digit values get the smaller size: 130 is drawn at 34.56 px, 50 at 44.16 px.
        txt.setTextSize(text.length() >= 3 ? SIZE * 0.36f : SIZE * 0.46f);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs' vertical middle sits on cy.
        float ty = cy - (txt.ascent() + txt.descent()) / 2f;
        canvas.drawText(text, cx, ty, txt);

        cache.put(key, bmp);
        return bmp;
    }

    public Bitmap tollRoad() {
        return amberRect("€");
    }

    /**
     * Draws a blue rounded tile holding a light-blue hill and a white cloud, under one fixed cache
     * key.
     */
    public Bitmap mapLoading() {
        String key = "maploading";
        Bitmap cached = cache.get(key);
        if (cached != null) return cached;

        int size = SIZE;
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        RectF bg = new RectF(SIZE * 0.08f, SIZE * 0.08f, SIZE * 0.92f, SIZE * 0.92f);
        Paint bgPt = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPt.setColor(Color.parseColor("#1976D2"));
        canvas.drawRoundRect(bg, SIZE * 0.18f, SIZE * 0.18f, bgPt);

        // The shapes below are written on a 0–100 grid and scaled by s = 0.96, so 20 becomes 19.2
        // px.
        float s = SIZE / 100f;
        Paint lightBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightBlue.setColor(Color.parseColor("#90CAF9"));
        Path hill = new Path();
        hill.moveTo(20 * s, 78 * s);
        hill.lineTo(40 * s, 62 * s);
        hill.lineTo(55 * s, 72 * s);
        hill.lineTo(78 * s, 58 * s);
        hill.lineTo(82 * s, 82 * s);
        hill.lineTo(18 * s, 82 * s);
        hill.close();
        canvas.drawPath(hill, lightBlue);

        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        canvas.drawCircle(38 * s, 40 * s, 14 * s, white);
        canvas.drawCircle(55 * s, 34 * s, 17 * s, white);
        canvas.drawCircle(70 * s, 42 * s, 13 * s, white);
        // The rectangle fills the space under the three circles, giving the cloud a flat bottom at
        // 52 on the grid (49.92 px).
        canvas.drawRect(34 * s, 42 * s, 74 * s, 52 * s, white);

        cache.put(key, bmp);
        return bmp;
    }

    /**
     * Only drops the map's references; bitmaps already handed out remain with their holders, and
     * the next request for any key renders a new bitmap.
     */
    public synchronized void clearCache() {
        cache.clear();
    }

    // ── Private sign builders ─────────────────────────────────────────────────────

    private Bitmap warningTriangle(String label) {
        String key = "tri:" + label;
        Bitmap cached = cache.get(key);
        if (cached != null) return cached;

        Bitmap bmp = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawWarningTriangleBase(canvas);

        Paint txt = new Paint(Paint.ANTI_ALIAS_FLAG);
        txt.setColor(Color.BLACK);
        txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        txt.setTextAlign(Paint.Align.CENTER);
        txt.setTextSize(SIZE * 0.42f);
        // At 40.32 px, the label is centred at 0.62 × 96 = 59.52 px rather than mid-height, since
        // the triangle's interior widens toward its base.
        float ty = SIZE * 0.62f - (txt.ascent() + txt.descent()) / 2f;
        canvas.drawText(label, SIZE / 2f, ty, txt);

        cache.put(key, bmp);
        return bmp;
    }

    private Bitmap amberRect(String label) {
        String key = "amber:" + label;
        Bitmap cached = cache.get(key);
        if (cached != null) return cached;

        Bitmap bmp = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        float pad = SIZE * 0.08f;
        RectF rect = new RectF(pad, pad, SIZE - pad, SIZE - pad);

        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(Color.parseColor("#FFB300"));
        canvas.drawRoundRect(rect, SIZE * 0.12f, SIZE * 0.12f, bg);

        Paint txt = new Paint(Paint.ANTI_ALIAS_FLAG);
        txt.setColor(Color.BLACK);
        txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        txt.setTextAlign(Paint.Align.CENTER);
        txt.setTextSize(SIZE * 0.22f);
        float ty = SIZE / 2f - (txt.ascent() + txt.descent()) / 2f;
        canvas.drawText(label, SIZE / 2f, ty, txt);

        cache.put(key, bmp);
        return bmp;
    }

    private Bitmap dangerousCurveSign() {
        // The key is fixed, so one curve image is built per cache lifetime.
        String key = "curve:right";
        Bitmap cached = cache.get(key);
        if (cached != null) return cached;

        Bitmap bmp = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawWarningTriangleBase(canvas);

        // Draw a curve arrow
        Paint arrow = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrow.setColor(Color.BLACK);
        arrow.setStyle(Paint.Style.STROKE);
        arrow.setStrokeWidth(SIZE * 0.07f);
        arrow.setStrokeCap(Paint.Cap.ROUND);
        arrow.setStrokeJoin(Paint.Join.ROUND);

        // Simple curve path: vertical down, then hook right
        Path curvePath = new Path();
        // The stroke starts low at (48, 76.8), rises to (48, 59.52) and bends right to end at
        // (57.6, 49.92).
        curvePath.moveTo(SIZE / 2f, SIZE * 0.8f);
        curvePath.lineTo(SIZE / 2f, SIZE * 0.62f);
        curvePath.cubicTo(SIZE / 2f, SIZE * 0.56f, SIZE * 0.52f, SIZE * 0.52f, SIZE * 0.6f, SIZE * 0.52f);
        canvas.drawPath(curvePath, arrow);

        // Arrowhead at end
        Paint fillBlack = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillBlack.setColor(Color.BLACK);
        Path head = new Path();
        // Filled triangle with its tip at (63.36, 49.92) and its base at x = 54.72 from y = 44.16
        // to 55.68, covering the stroke's end.
        head.moveTo(SIZE * 0.66f, SIZE * 0.52f);
        head.lineTo(SIZE * 0.57f, SIZE * 0.46f);
        head.lineTo(SIZE * 0.57f, SIZE * 0.58f);
        head.close();
        canvas.drawPath(head, fillBlack);

        cache.put(key, bmp);
        return bmp;
    }

    private Bitmap stopSign() {
        String key = "stop";
        Bitmap cached = cache.get(key);
        if (cached != null) return cached;

        Bitmap bmp = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        float cx = SIZE / 2f, cy = SIZE / 2f;
        float r = SIZE * 0.46f;

        // Octagon
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(Color.parseColor("#D32F2F"));
        Path octagon = new Path();
        for (int i = 0; i < 8; i++) {
            // Vertices at 22.5°, 67.5° and so on around radius 44.16 leave flat edges at top,
            // bottom and sides.
            double angle = Math.toRadians(i * 45.0 + 22.5);
            float x = (float)(Math.cos(angle) * r + cx);
            float y = (float)(Math.sin(angle) * r + cy);
            if (i == 0) octagon.moveTo(x, y); else octagon.lineTo(x, y);
        }
        octagon.close();
        canvas.drawPath(octagon, bg);

        Paint txt = new Paint(Paint.ANTI_ALIAS_FLAG);
        txt.setColor(Color.WHITE);
        txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        txt.setTextAlign(Paint.Align.CENTER);
        // Text size follows the octagon radius: 44.16 × 0.55 ≈ 24.29 px.
        txt.setTextSize(r * 0.55f);
        float ty = cy - (txt.ascent() + txt.descent()) / 2f;
        canvas.drawText("STOP", cx, ty, txt);

        cache.put(key, bmp);
        return bmp;
    }

    /**
     * Paints a red triangle, then a smaller white one inside it, leaving a red border; callers
     * draw their glyph afterwards.
     */
    private void drawWarningTriangleBase(Canvas canvas) {
        float pad = SIZE * 0.06f;
        Paint surround = new Paint(Paint.ANTI_ALIAS_FLAG);
        surround.setColor(Color.parseColor("#D32F2F"));
        Path outerTri = new Path();
        // Outer corners: apex (48, 5.76), base at (90.24, 90.24) and (5.76, 90.24).
        outerTri.moveTo(SIZE / 2f, pad);
        outerTri.lineTo(SIZE - pad, SIZE - pad);
        outerTri.lineTo(pad, SIZE - pad);
        outerTri.close();
        canvas.drawPath(outerTri, surround);

        // Inner corners are (48, 19.2), (80.64, 84.48) and (15.36, 84.48), inset 13.44 px at the
        // apex and 5.76 px along the base.
        float right = SIZE * 0.84f;
        Path innerTri = new Path();
        innerTri.moveTo(SIZE / 2f, SIZE * 0.2f);
        innerTri.lineTo(right, SIZE * 0.88f);
        innerTri.lineTo(SIZE - right, SIZE * 0.88f);
        innerTri.close();
        Paint interior = new Paint(Paint.ANTI_ALIAS_FLAG);
        interior.setColor(Color.WHITE);
        canvas.drawPath(innerTri, interior);
    }
}
