/*
 * Province holding its cities, usable as picker view data.
 */
package com.cl.idaike.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 省
 */
data class ProvinceBean(val name: String, val zipcode: String, val city: List<CityBean>) :
        IPickerViewData {
    /**
     * Picker shows the name alone.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
