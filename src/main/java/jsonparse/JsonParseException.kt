package jsonparse

import java.io.IOException

/** Thrown when the JSON being read is malformed. */
class JsonParseException(message: String) : IOException(message)
