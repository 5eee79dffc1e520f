/*
 * Bundles shapes, a separator, a weight, a label and a key in final fields. The hash uses only
 * key, separator and label, and the static hashKey computes it, so a caller can get the same
 * number without building an instance.
 */
package app.cache;

import androidx.annotation.RestrictTo;

import anet.channel.strategy.p_2;

import app.shape.GlyphShape;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CompositeKey {
    public final List<GlyphShape> entries;
    public final char separator;
    public final double weight;
    public final String label;
    public final String key;

    public CompositeKey(ArrayList entries, char separator, double weight, String label, String key) {
        this.entries = entries;
        this.separator = separator;
        this.weight = weight;
        this.label = label;
        this.key = key;
    }

    public static int hashKey(String key, char separator, String label) {
        // The char widens to int, so separator ',' (44) passes 44 * 31 = 1364. A null label throws
        // NullPointerException here.
        return label.hashCode() + p_2.a(key, (0 + separator) * 31, 31);
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        String label = this.label;
        return hashKey(key, this.separator, label);
    }
}
