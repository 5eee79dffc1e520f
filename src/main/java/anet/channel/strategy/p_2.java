/*
 * Folds a string into an int hash; a null or empty string gives back the seed unchanged.
 */
package anet.channel.strategy;

/** String hash: starts from seed and folds in each char, h = h * multiplier + c. */
public final class p_2 {
    public static int a(String s, int seed, int multiplier) {
        int h = seed;
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                // Overflow wraps silently. Example: "ab" with seed 0 and multiplier 31 gives 97,
                // then 97*31+98 = 3105.
                h = h * multiplier + s.charAt(i);
            }
        }
        return h;
    }
}
