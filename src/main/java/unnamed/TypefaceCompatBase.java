/*
 * Abstract base for building Typeface objects from font info, font file entries or a resource,
 * each supplied by subclasses. The fallback creator throws unless overridden. Static helpers cover
 * bit extraction, bounds copying and UTF-8 byte classification.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceCompatBase {
    public static SharedState sharedState;

    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    // Extracts the five bits starting at the given shift.
    public static final int fiveBitsAt(int value, int shift) {
        // Shift applies before the mask, so for value 0x3E0 and shift 5 the result is 31.
        return value >> shift & 0x1f;
    }

    public static final Bounds toBounds(MutableBounds source) {
        return new Bounds(source.left, source.top, source.right, source.bottom);
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isNotTrailingByte(byte value) {
        // Signed bytes 0x80..0xBF read as -128..-65, so 0xC0, which is -64, passes.
        return value > -65;
    }

    public Typeface createWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFontInfo(Context context, FontFile fontFile, Resources resources, int style);

    public abstract Typeface createFromFontFiles(
            Context context, FontFileEntry[] entries, int style
    );

    public abstract Typeface createFromResource(
            Context context, Resources resources, int id, String path
    );
}
