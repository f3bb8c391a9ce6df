/*
 * Exposes the "mine" screen's data to the UI by delegating each load request to the repository and
 * re-publishing its LiveData results. The trigger methods return nothing: the repository does the
 * work, and results appear in the matching state field. Callers should observe a state field and
 * then call its trigger.
 */
package com.cl.idaike.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.AcademyStateBean
import com.cl.idaike.bean.MineCheckPaper
import com.cl.idaike.bean.MineInfoBean
import com.cl.idaike.bean.MineItems
import com.cl.idaike.bean.MineReturn
import com.cl.idaike.bean.MineShequnBean
import com.cl.idaike.bean.SuperiorUserBean
import com.cl.idaike.bean.TabPopUpBean

/**
 * The repository is passed in, not built here, so whoever creates this ViewModel decides which
 * repository instance and state are shared.
 */
class MineModel (val resposity: MineResposity) : ViewModel() {
    fun tabPopup(advType:String) {
        resposity.tabPopup(advType)
    }
    fun mineInfo(){
        resposity.mineInfo()
    }
    fun queryCommunity(){
        resposity.queryCommunity()
    }
    fun huanxinRegiest(){
        resposity.huanxinRegiest()
    }
    fun mineItem(){
        resposity.mineItem()
    }
    /**
     * The name here differs from the repository call it forwards to.
     */
    fun hasBindWxpage(){
        resposity.hasBindWechat()
    }
    fun mineReturn(){
        resposity.mineReturn()
    }
    fun getMySuperiorUser(){
        resposity.getMySuperiorUser()
    }
    fun getCurrentTeamMemberNum(){
        resposity.getCurrentTeamMemberNum()
    }
    fun academyStatue(){
        resposity.academyStatue()
    }
    fun mineBanner(){
        resposity.mineBanner()
    }
    /**
     * This identity map adds no transformation. The mapped LiveData observes the repository's
     * source only while it has an active observer, so values reach the UI through these fields.
     */
    val infoState: LiveData<MineInfoBean> = Transformations.map(resposity.mineData)
    { it }
    val shequnState: LiveData<MineShequnBean> = Transformations.map(resposity.shequn)
    {it }
    val mineItemState: LiveData<MineItems> = Transformations.map(resposity.mineItem)
    {it }
    val popupState: LiveData<TabPopUpBean> = Transformations.map(resposity.popup)
    {it  }!!
    val kefuIdState: LiveData<String> = Transformations.map(resposity.kefuId)
    { it }!!
    val bindWxpageState: LiveData<String> = Transformations.map(resposity.bindWxpage)
    { it }!!
    val mineReturnState: LiveData<MineReturn> = Transformations.map(resposity.mineReturn)
    { it }!!
    val superUserState: LiveData<SuperiorUserBean> = Transformations.map(resposity.superUser)
    { it }!!
    val teamCount: LiveData<String> = Transformations.map(resposity.teamCount)
    { it }!!
    val academyStatue: LiveData<AcademyStateBean> = Transformations.map(resposity.academy)
    { it }!!
    val bannerStatue: LiveData<MineCheckPaper> = Transformations.map(resposity.banner)
    { it }!!
}
