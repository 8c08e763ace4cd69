package values

/** The plain value a ValueConstructor builds. */
class ConstructedValue
