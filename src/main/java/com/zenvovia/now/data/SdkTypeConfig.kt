/*
 * Pairs an Int with a name that may be null, compared by value.
 */
package com.zenvovia.now.data

data class SdkTypeConfig(val dramaSdkType: Int, val dramaSdkTypeName: String?)
