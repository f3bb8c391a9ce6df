/*
 * Shares one LiveData, labelState, between a subject listing and a keyword search, so the request
 * that completes last decides what observers see.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.AnnounceResponseData

class KouziListModel(val resposity: KouziListRepository) : ViewModel() {

    val labelState: LiveData<AnnounceResponseData?> = Transformations.map(resposity.listState) {
        it
    }!!

    fun announceLabel(
        subjectId: String,
        pageNum: Int
    ) {
        resposity.kouziList(subjectId, pageNum)
    }

    /**
     * Results arrive on labelState, the same stream announceLabel uses.
     */
    fun searchResult(key: String, pageNum: Int){
        resposity.search(key, pageNum)
    }

}
