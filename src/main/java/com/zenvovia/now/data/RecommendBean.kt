package com.zenvovia.now.data

/**
 * The generated equals and hashCode include data, so they follow IxdaTraInfo's own equals.
 */
data class RecommendBean(val data: IxdaTraInfo,val categoryId:Long)
