/*
 * Holds a mutable enabled flag, which starts false, and a timeout. Equality compares both fields,
 * the hash matches that equality, and the text form is built through StringAppender.
 */
package app.core;

public final class CacheConfig {
    public boolean enabled;
    public long timeout;

    public CacheConfig(long timeout) {
        this.enabled = false;
        this.timeout = timeout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CacheConfig) {
                CacheConfig config = (CacheConfig) other;
                return this.enabled == config.enabled && this.timeout == config.timeout;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int isEnabled = this.enabled ? 1 : 0;
        // Maps the flag to 1 or 0. With the fold below, enabled true and timeout 5 give 1 * 31 + 5
        // = 36.
        int enabledHash = isEnabled != 0 ? 1 : isEnabled;
        long timeoutValue = this.timeout;
        // XOR of the high and low 32 bits keeps the upper half in play, so timeout 1L << 32 folds
        // to 1. Changing either field later changes this hash.
        return (enabledHash * 31) + ((int) (timeoutValue ^ (timeoutValue >>> 32)));
    }

    @Override
    public final String toString() {
        return StringAppender.appendAll(new StringBuilder("Config(enable=").append(this.enabled).append(", timeout="), this.timeout, ")");
    }
}
