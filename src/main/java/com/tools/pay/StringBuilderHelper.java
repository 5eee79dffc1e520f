/*
 * Wraps the StringBuilder constructor so callers can chain appends starting from an initial text.
 */
package com.tools.pay;

public final class StringBuilderHelper {

   public static StringBuilder createBuilder(String text) { return new StringBuilder(text); }

}
