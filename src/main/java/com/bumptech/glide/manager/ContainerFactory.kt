package com.bumptech.glide.manager

/** Makes a new empty container (implemented by AppInitializer per kind). */
interface ContainerFactory {
    fun construct(): Any
}
