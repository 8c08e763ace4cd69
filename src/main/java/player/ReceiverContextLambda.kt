package player

/** The detail page's callbacks (live-data observers and button clicks), branch by branch. */
typealias ReceiverContextLambda = app.player.VideoDetailLambda
