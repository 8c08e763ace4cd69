package settings

/** The request settings a RequestHelper reads are the global NetworkConfig. */
typealias RequestSettings = config.NetworkConfig
