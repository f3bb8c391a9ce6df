/*
 * Wraps a required, non-null list of ImageListBean entries.
 */
package com.cl.idaike.bean

data class ImageInfoBean(var imageList: List<ImageListBean>)
