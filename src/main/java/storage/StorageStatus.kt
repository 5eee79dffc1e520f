package storage

import android.os.Environment

/** The state of the shared external storage. */
object StorageStatus {
    /** External storage is mounted for reading and writing. */
    fun isWritable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
