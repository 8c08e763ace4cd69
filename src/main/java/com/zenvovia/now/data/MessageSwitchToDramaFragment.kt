package com.zenvovia.now.data

/** Bus event asking the main screen for its drama tab (page 1): a ChangeMainTab(1). */
fun MessageSwitchToDramaFragment() = ChangeMainTab(1)
