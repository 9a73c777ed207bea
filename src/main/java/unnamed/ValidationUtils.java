/*
 * Static checks and string helpers: an Android attribute presence test, Double range guards that
 * throw IllegalArgumentException with a descriptive message, plus-joined string building, and
 * lenient placeholder formatting.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

public abstract class ValidationUtils {

    public static SharedValue holder;

    public static final int maxLength = 0x30;
    public static final int maxWindowSize = 0x0F;
    public static final int minWindowSize = 0x05;
    public static final int maxBufferSize = 0x06;
    public static final int defaultBufferSize = 0x0A;
    public static final int minBufferSize = 0x09;

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String key) {
        // Looks the attribute up in the Android resource namespace; an attribute present with an
        // empty value still counts as present.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", key) != null;
    }

    public static final void requireAtLeast(Double value, Double minimumValue, String name) {
        // Double.compareTo ranks NaN above every value, so a NaN value passes this check but fails
        // requireAtMost. A null value throws NullPointerException. For example, value 0.5 with
        // minimum 1.0 and name "scale" throws "scale must not be less than 1.0, currently 0.5."
        int comparison = value.compareTo(minimumValue);
        if (comparison >= 0) {
        } else {
            String message = name + " must not be less than " + minimumValue + ", currently " + value + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void requireAtMost(Double value, Double maximumValue, String name) {
        int comparison = value.compareTo(maximumValue);
        if (comparison <= 0) {
        } else {
            String message = name + " must not be more than " + maximumValue + ", currently " + value + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void appendWithPlus(StringBuilder sb, String part) {
        // The plus goes only between parts: appending "a" then "b" gives "a+b". An empty first
        // part adds no plus, so the next part is still not prefixed.
        if (sb.length() > 0) {
            sb.append('+');
        }

        sb.append(part);
    }

    /**
     * Replaces every element of args with its string form in place, so the caller's array is
     * changed. formatMessage("%s of %s", 1, 2, 3) yields "1 of 2 [3]", and surplus placeholders
     * are left as literal "%s".
     */
    public static String formatMessage(String template, Object... args) {
        // turn every argument into a string, without letting a failing toString() escape
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@"
                            + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectToString), e);
                    text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = text;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

}
