/*
 * Two constants for how to handle errors, declared in ordinal order.
 */
package util.types;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover,
}
