/*
 * Keeps one shared instance holding an LruCache of at most 20 string-keyed entries; once it is
 * full, the least recently used entry is evicted. The public constructor lets tests build separate
 * caches.
 */
package app.cache;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import app.model.CacheEntry;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ResultCache {
    public static final ResultCache instance = new ResultCache();
    public final LruCache<String, CacheEntry> cache = new LruCache<>(20);

    @VisibleForTesting
    public ResultCache() {
    }
}
