/*
 * Receives a tapped post's jump URL, image URL, QR location and id.
 */
package com.cl.idaike.find.adapter

interface RecommnadPostCallBack {

    fun call(jumpUrl: String, url: String, location: String, id: String)
}
