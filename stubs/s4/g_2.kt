// BRV's DefaultDecoration (com.github.liangjingkanji:BRV, not served) under its minified name s4.g_2,
// the divider the lists configure; the members it is called by here are in stubs/com/drake/brv/DefaultDecoration.kt.
package s4

typealias g_2 = com.drake.brv.DefaultDecoration
