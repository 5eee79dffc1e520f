/*
 * Two states only: portrait or landscape.
 */
package app.watermark

/** How the watermark overlay is turned with the device. */
enum class Orientation {
    PORTRAIT, LANDSCAPE
}
