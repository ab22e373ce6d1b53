package com.cf.jgpdf.modules.imagepicker.model

/**
 * One album of the picker: the images of one media-store bucket, or all images.
 */
class Folder(
    val bucketId: Long,
    val name: String,
    val images: ArrayList<Image> = arrayListOf()
)
