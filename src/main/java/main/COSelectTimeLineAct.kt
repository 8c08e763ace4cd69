/*
 * Gives app.main.CallbackWrapper a second name in package main, keeping its type parameter.
 */
package main

typealias COSelectTimeLineAct<T> = app.main.CallbackWrapper<T>
