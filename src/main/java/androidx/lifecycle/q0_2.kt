package androidx.lifecycle

/** lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM (minified q0_2): the ViewModel that holds an owner's SavedStateHandles by key. */
class q0_2 : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}
