/*
 * Wraps a string-keyed map with value equality: Tags over equal maps are equal and hash alike.
 */
package app.result

class Tags(val tags: Map<String, Any>) {

    override fun equals(other: Any?) = this === other || (other is Tags && tags == other.tags)

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
