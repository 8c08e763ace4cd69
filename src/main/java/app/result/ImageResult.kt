package app.result

import coil.request.ImageRequest

/** Coil's ImageResult (sealed in coil, so written here for SuccessResult): the request a result answers. */
abstract class ImageResult {
    abstract val request: ImageRequest
}
