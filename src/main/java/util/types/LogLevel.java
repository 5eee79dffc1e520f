package util.types;

/**
 * Five log levels declared from LevelDebug to LevelNone in ordinal order.
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone,
}
