/*
 * ViewModel for the home screen. It exposes the popup, new-user popup and home tag results from
 * HomeRepository as read-only LiveData and decides which popup request to send.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.HomeTags
import com.cl.idaike.bean.TabPopUpBean
import com.cl.library.localdata.PreferenceWarp

class HomeModel (val resposity: HomeRepository) : ViewModel() {
    val popupState: LiveData<TabPopUpBean> =
        Transformations.map(resposity.popup) { it }

    val newerpopupState: LiveData<TabPopUpBean> =
            Transformations.map(resposity.newerpopup) { it }

    val  hometagsState: LiveData<List<HomeTags>> =
            Transformations.map(resposity.homeTags) { it }

    fun tabPopup(advType:String) {
       // Only a logged-in user with MONEYTASKFIRST false gets homeTabZip. For example, a logged-in
       // user with the flag true, or a logged-out user with either flag value, goes to tabPopup.
       if(!PreferenceWarp.MONEYTASKFIRST&&PreferenceWarp.login)
        resposity.homeTabZip(advType)
        else
            resposity.tabPopup(advType)
    }

    fun homeTags(){
        resposity.homeTags()
    }

}
