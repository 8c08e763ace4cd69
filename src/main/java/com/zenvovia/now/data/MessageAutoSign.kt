package com.zenvovia.now.data

/** The rewards page's name for the auto sign-in bus event. */
typealias MessageAutoSign = AutoSignInEvent
