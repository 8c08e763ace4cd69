package valueparser

import jsonparse.JsonTokenReader

/** Reads one value (such as a color) from a JSON reader, scaled by the given factor. */
interface ValueReader {
    fun parseColor(reader: JsonTokenReader, scale: Float): Any
}
