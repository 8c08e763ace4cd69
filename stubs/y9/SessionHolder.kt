// Stand-in for an SDK internal holding a session (y9.SessionHolder, SDK not identified), named only by
// app.player.DispatchRunnable branch 17 (never posted).
package y9

class SessionHolder(val session: Any)
