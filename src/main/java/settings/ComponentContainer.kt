package settings

/** Builds the loader registered for a model class and a data class. */
interface ComponentContainer {
    fun <M, D> build(modelClass: Class<M>, dataClass: Class<D>): Component<M>
}
