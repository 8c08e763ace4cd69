package app.util2

import com.zenvovia.now.data.PreferredTypeItem

/** The item's text as the preferred-type list reads it (getData, the Java getter name). */
fun PreferredTypeItem.getData() = data
