/*
 * Exposes the results of IdcardMakeRespository to the UI as read-only LiveData, and forwards each
 * UI action to the matching repository request. Each action method starts a request and returns
 * nothing. Its outcome arrives later through the paired *State field, so the UI must observe that
 * field. Both idcardInfoPut and idcardStylePut report through idcardInfoPutState.
 */
package com.cl.idaike.find.model

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.IdcardInfoBean
import com.cl.idaike.bean.IdcardLinkResponse
import com.cl.idaike.bean.IdcardProdcutResponse

import java.io.File

class IdcardMakeModel(val resposity: IdcardMakeRespository) : ViewModel() {

    /**
     * Each identity Transformations.map only narrows the repository's MutableLiveData to a
     * read-only LiveData, passing values through unchanged. The mapped LiveData updates only while
     * it has an active observer.
     */
    val saveImageState: LiveData<String> = Transformations.map(resposity.saveImage) { data -> data }
    val searchState: LiveData<List<IdcardProdcutResponse>> = Transformations.map(resposity.searchProduct) { data -> data }
    val linksState: LiveData<IdcardLinkResponse> = Transformations.map(resposity.links) { data -> data }
    val phoneState: LiveData<String> = Transformations.map(resposity.phone) { data -> data }
    val idcardInfoState: LiveData<IdcardInfoBean> = Transformations.map(resposity.idcardInfo) { data -> data }
    val idcardInfoPutState: LiveData<String> = Transformations.map(resposity.idcardInfoPut) { data -> data }
    val ibgsState: LiveData<List<String>> = Transformations.map(resposity.bgs) { data -> data }
    val uploadImgState: LiveData<String> = Transformations.map(resposity.uploadImg) { data -> data }

    fun saveImage(bit: Bitmap) {
        resposity.saveImage(bit)
    }

    fun searchProduct(keyword: String) {
        // An empty keyword returns before any request, so searchState keeps its previous value. A
        // keyword of only spaces is not empty and is still sent.
        if (TextUtils.isEmpty(keyword))
            return
        resposity.idcardProductSearch(keyword)
    }

    fun links() {
        resposity.idcardLinks()
    }

    fun phoneData() {
        resposity.phoneData()
    }

    fun idcardInfo() {
        resposity.idcardInfo()
    }

    fun idcardInfoPut(academic: String?, wechat: String?, intro: String?, type: Int?, singleProductId: Int, qrcode: String?) {
        // Null wechat, intro and qrcode become empty strings and a null type becomes 0. academic
        // stays nullable and is defaulted in the repository.
        resposity.idcardInfoPut(academic, wechat ?: "", intro ?: "", type ?: 0, singleProductId, qrcode ?: "")
    }

    fun uploadIdcardIcon(file: File?) {
        resposity.uploadIdcardIcon(file)
    }

    fun idcardStylePut(styleIndex: Int, bgUrl: String?, icon: String?) {
        resposity.idcardStylePut(styleIndex, bgUrl, icon)
    }

    fun getIdcardBg() {
        resposity.getIdcardBg()
    }
}
