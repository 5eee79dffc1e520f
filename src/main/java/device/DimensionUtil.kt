package device

/** Device facts read once and cached for the report parameters. */
object DimensionUtil {
    /** The store that installed the app ("" when unknown), null until read. */
    @JvmField
    var installerPackage: String? = null
}
