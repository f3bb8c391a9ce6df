/*
 * Gives the material screen four LiveData streams mirrored from the repository, for copy text,
 * shown composite image, composite image and short link. It routes material requests by type to
 * the matching repository loader.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.RecommandTextResponse

class RecommandMaterialModel(val resposity: RecommandMaterialRepository) : ViewModel() {


    //获取推荐文案
    val loanState: LiveData<RecommandTextResponse?> = Transformations.map(resposity.material) {
        it
    }!!

    //显示合成图
    val mergeStateShow: LiveData<String?> = Transformations.map(resposity.mergeShow) {
        it
    }!!

    //合成图片
    val mergeState: LiveData<String?> = Transformations.map(resposity.merge) {
        it
    }!!

    //获取短链接
    val shortLinkState: LiveData<String?> = Transformations.map(resposity.shortLink) {
        it
    }!!

    //把长链接变为短链接
    fun translateLink(longLink: String) {
        resposity.translateShortLink(longLink)
    }

    /**
     * Types "0" and "2" both use creditMaterial, "1" uses loanMaterial and "3" uses groupMaterial.
     * Any other value sends no request, so loanState keeps its old value.
     */
    fun material(pageNum: Int, productId: String, type: String) {
        when (type) {
            //赚钱信用卡
            "0"->{
                resposity.creditMaterial(pageNum, productId)
            }
            //贷款
            "1"->{
                resposity.loanMaterial(pageNum,productId)
            }
            //信用卡
            "2"->{
                resposity.creditMaterial(pageNum,productId)
            }
            "3"->{
                resposity.groupMaterial(pageNum,productId)
            }
        }

    }

    /**
     * showImage is passed to the repository unchanged and defaults to false.
     */
    fun combineImage(images: String, qrcode: String, showImage: Boolean=false) {
        resposity.combineImage(images,qrcode,showImage)
    }
}
