/*
 * Declares an empty final class with no fields or methods.
 */
package app.phonelogin.ui;

public final class EmptyHolder {
}
