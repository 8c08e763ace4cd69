package app.player

/** The feed page reads the detail model under this package. */
typealias VideoDetailViewModel = player.VideoDetailViewModel
