package crashfiles

import java.io.File
import report.ExitInfo

/** The files and data a crash session hands to the report writer; null where the session has none. */
interface SessionFileProvider {
    fun getCacheFile(): File?
    fun getBytes(): ByteArray?
    fun getSettings(): ExitInfo?
    fun getDataFile(): File?
    fun getName(): String?
    fun getOutputFile(): File?
    fun getMetadataFile(): File?
}
