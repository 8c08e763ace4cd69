package admodel

/** The load callback that the MAX ads' timeout steps receive (app.dispatch.DispatchRunnable codes 19-22). */
typealias AdPayload = db.AdLoadCallback
