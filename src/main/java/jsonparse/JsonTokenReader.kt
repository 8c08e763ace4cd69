package jsonparse

/**
 * A streaming JSON reader. peek() gives the next token: 1 begin array, 2 end array, 3 begin object,
 * 4 end object, 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end of document.
 */
interface JsonTokenReader {
    fun peek(): Int
    fun beginArray()
    fun endArray()
    fun nextDouble(): Double
}
