package sessions

import java.util.UUID

/** Makes the id of the current app session. */
class SessionGenerator {
    val sessionId: String = UUID.randomUUID().toString().replace("-", "")
}
