package checkin

import android.view.View

/**
 * Reacts to a received sign event: kind 0 only reads the view model, any other kind
 * swaps the check-in button for the "already checked in" view.
 */
class CheckInUiUpdater(
    private val fragment: CheckInFragment,
    private val kind: Int
) {
    suspend fun update(event: Any) {
        when (kind) {
            0 -> {
                // reading the view model is all this branch does
                fragment.viewModel
            }
            else -> {
                val binding = fragment.binding
                binding.btnCheckIn.visibility = View.GONE
                binding.AlreadyCheckIn.visibility = View.VISIBLE
                // Navigation waits 500 ms, so the "already checked in" view shows briefly before
                // the page is left.
                binding.AlreadyCheckIn.postDelayed({
                    fragment.navigateToMain()
                }, 500)
            }
        }
    }
}
