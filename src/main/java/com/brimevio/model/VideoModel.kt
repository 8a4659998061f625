/*
 * Holds one video's id, kind, text, thumbnail link and publish time.
 */
package com.brimevio.model

data class VideoModel(
    val videoId: String,
    val kind: String,
    val title: String,
    val description: String,
    val thumbnailUrl: String,
    val publishTime: String
)
