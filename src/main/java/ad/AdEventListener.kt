package ad

import java.io.File

/** The store-file producer (DataStore's produceFile) that AppHelpers.createDataStore takes under this name. */
typealias AdEventListener = () -> File
