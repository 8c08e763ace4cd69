// Stand-in for StateLayout's Status (com.github.liangjingkanji:StateLayout, not served by the registry).
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
