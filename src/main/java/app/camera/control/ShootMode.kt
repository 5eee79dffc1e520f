/*
 * Lists the two shooting modes, photo and video.
 */
package app.camera.control

/**
 * 相机模式
 */
enum class ShootMode {
    Mode_Photo, Mode_Video
}
