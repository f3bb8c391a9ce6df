package com.cl.library.network.api

/**
 * One top-level entry of assets/district.json (its cityList is not read here). A plain class with
 * one no-argument constructor, so fastjson can fill it through the setters.
 */
class LoopDataBean {
    var name: String = ""
    var code: String = ""
}
