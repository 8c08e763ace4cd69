package com.bumptech.glide.manager

/** Makes a new empty container (implemented by AppInitializer per kind). */
interface n_2 {
    fun construct(): Any
}
