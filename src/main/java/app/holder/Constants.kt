package app.holder

/**
 * 持有 Holder 单例的引用
 */
object Constants {

    @JvmField
    var instance: Holder = Holder

    object Holder
}
