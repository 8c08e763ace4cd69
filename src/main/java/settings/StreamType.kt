package settings

/** The model class of stream loaders: a URL whose data is read as an InputStream. */
class StreamType(val url: String)
