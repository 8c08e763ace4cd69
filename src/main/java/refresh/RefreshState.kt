package refresh

/** The refresh layout's states (SmartRefreshLayout's RefreshState) that d_2 code 15 compares and sets. */
enum class RefreshState {
    None,
    Refreshing,
    Loading,
}
