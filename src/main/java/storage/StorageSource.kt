package storage

import java.io.File

/** The directories a crash-report store writes under. */
interface StorageSource {
    fun getRootDir(): File?
    fun getTempFile(): File?
}
