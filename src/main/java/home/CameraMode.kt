/*
 * Lists the four camera modes: photo, selfie, video and filter.
 */
package home

enum class CameraMode {
    PHOTO,
    SELFIE,
    VIDEO,
    FILTER
}
