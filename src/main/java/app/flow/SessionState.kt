package app.flow

/** The stored session state emitted by PlayEventHandler.handleReadError; [fallback] marks the one emitted after a read error. */
data class SessionState(val fallback: Boolean)
