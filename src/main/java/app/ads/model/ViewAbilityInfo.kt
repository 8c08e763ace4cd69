/*
 * Serializable pair of optional fields; each is null when absent from the input.
 */
package app.ads.model

import kotlinx.serialization.Serializable

@Serializable
data class ViewAbilityInfo(
    val isEnabled: Boolean? = null,
    val extraVast: String? = null
)
