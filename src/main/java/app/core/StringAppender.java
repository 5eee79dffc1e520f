/*
 * Appends a number and then a suffix to a builder, and returns the builder's whole text.
 */
package app.core;

public final class StringAppender {
    public static String appendAll(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
