package androidx.lifecycle

/** lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM: the ViewModel that holds an owner's SavedStateHandles by key. */
class SavedStateHandlesViewModel : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}
