/*
 * Name in api for db.AdLoadCallback; both denote one type.
 */
package api

typealias AdLoadCallback = db.AdLoadCallback
