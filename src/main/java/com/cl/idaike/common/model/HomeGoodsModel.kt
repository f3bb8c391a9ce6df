/*
 * ViewModel that asks HomeGoodsRepository for goods categories and exposes its categorytList as
 * read-only LiveData through an identity map.
 */
package com.cl.idaike.common.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.GoodsCategoryBean
import com.cl.idaike.home.model.HomeGoodsRepository

import java.util.ArrayList

class HomeGoodsModel(val resposity: HomeGoodsRepository) : ViewModel() {

    val categoryState: LiveData<ArrayList<GoodsCategoryBean>> =
            Transformations.map(resposity.categorytList) { it }!!

    /**
     * Results arrive later through categoryState.
     */
    fun goodCategtory() {
        resposity.goodCategory()
    }
}
