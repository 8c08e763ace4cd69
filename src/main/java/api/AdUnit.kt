/*
 * Name in api for db.AdUnit; values pass between both names.
 */
package api

typealias AdUnit = db.AdUnit
