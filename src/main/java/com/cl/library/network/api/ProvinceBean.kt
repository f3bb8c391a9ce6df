package com.cl.library.network.api

/**
 * One province of assets/district.json with its cities. A plain class with one no-argument
 * constructor, so fastjson builds it and fills it through the setters.
 */
class ProvinceBean {
    var name: String = ""
    var code: String = ""
    var cityList: List<City> = listOf()

    class City {
        var name: String = ""
        var code: String = ""
    }
}
