package com.tools.pay;

public final class StringBuilderHelper {

   public static StringBuilder createBuilder(String text) { return androidx.camera.core.impl.a_2.b(text); }

}
