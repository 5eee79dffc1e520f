package capture

/** The photo panel's controls (TakePhotoOptionView), as the panel calls them. */
interface CameraOptionListener {
    /** The shutter. */
    fun onShutterClick()

    /** The watermark entry. */
    fun onWatermarkClick()

    /** The filter entry. */
    fun onTakePhoto()

    /** The team entry. */
    fun onOptionClick()

    /** The album entry. */
    fun onOptionClicked()
}
