package app.version

/** The trace-wrapped component factory (kind 1) as TypedHandler names it. */
typealias LibraryVersionComponent = NamedComponentFactory
