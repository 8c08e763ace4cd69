package common

/** Reads an Android system property through android.os.SystemProperties.get; empty when it cannot be read. */
object SysPropReader {
    fun read(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String? ?: ""
    } catch (_: Exception) {
        ""
    }
}
