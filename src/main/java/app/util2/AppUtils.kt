/*
 * Holds two unrelated helpers. One removes a named config file from external storage; the other
 * derives a short class name.
 */
package app.util2

import android.os.Environment
import storage.StorageStatus
import java.io.File

object AppUtils {

    /**
     * Clears the system property named fileName. It then deletes .SystemConfig/fileName under
     * external storage when storage is writable and the file exists. It returns an empty string
     * once deletion was attempted, whatever delete returned. It returns null when the file is
     * absent, storage is not writable, or an Exception occurs.
     */
    fun deleteSystemConfig(fileName: String): String? {
        try {
            System.clearProperty(fileName)
        } catch (e: Throwable) {
        }
        var result: String? = ""
        if ("".isNullOrEmpty()) {
            val subPath = ".SystemConfig" + File.separator + fileName
            try {
                if (StorageStatus.isWritable()) {
                    val sdcardPath = Environment.getExternalStorageDirectory().absolutePath
                    val sdcardFile = File(sdcardPath, subPath)
                    if (sdcardFile.exists()) {
                        sdcardFile.delete()
                        return result
                    }
                }
            } catch (e: Exception) {
            }
            result = null
        }
        return result
    }


    fun getSimpleName2(obj: Any): String {
        return if (obj.javaClass.isAnonymousClass) {
            // Java匿名内部类，以,$,为间隔分2段
            val className: String = obj.javaClass.getName()
            className.substring(className.split("$".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].length + 1)
        } else {
            // Non-anonymous classes use the JVM simple name.
            obj.javaClass.simpleName
        }
    }
}
