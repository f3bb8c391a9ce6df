/*
 * Adds nothing of its own; all behavior comes from BitmapSaveRespository.
 */
package com.cl.idaike.home.model

class PostSubRespository :BitmapSaveRespository(){

}
