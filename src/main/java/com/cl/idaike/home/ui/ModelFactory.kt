package com.cl.idaike.home.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cl.idaike.home.model.HomeHotproductModel
import com.cl.idaike.home.model.HomeHotproductRepository

/**
 * Builds the hot-product model with its own repository; the provider keeps one per owner.
 */
class ModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HomeHotproductModel(HomeHotproductRepository()) as T
    }
}
