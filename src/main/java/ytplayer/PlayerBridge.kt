package ytplayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/** android-youtube-player's YouTubePlayerBridge as the copy reaches it: its callbacks owner (private there) as [host]. */
class PlayerBridge(val host: Host) {
    constructor(callbacks: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) : this(object : Host {
        override val listeners get() = callbacks.listeners
        override val instance get() = callbacks.getInstance()
    })

    /** The bridge's owner: the player's listeners and the player they are told about. */
    interface Host {
        val listeners: Collection<YouTubePlayerListener>
        val instance: YouTubePlayer
    }
}

/** android-youtube-player's player states under the name the copy uses. */
typealias PlayerState = PlayerConstants.PlayerState

/** android-youtube-player's player errors under the name the copy uses. */
typealias PlayerError = PlayerConstants.PlayerError
