/*
 * Turns integer amounts in fen into yuan text, with trailing decimal zeros removed by
 * removeInvalidZero. fenToOnlyyuan and fenToUnit have the same body.
 */
package com.cl.library.utils

object MathUtil {
    /**
     * 分转元，大于等于一万元时转万元
     * @param count Int?
     * @return String
     */
    fun fenToyuan(count: Int? = 0): String {
        // Null, zero and negative amounts all give "0".
        return if ((count ?: 0) <= 0) {
            "0"
        } else {
            // From 1000000 fen (ten thousand yuan) upward, the value is in units of ten thousand
            // yuan with no suffix, so 2500000 gives "2.5" and 12345 gives "123.45".
            val number = if (count!! >= 1000000) {
                (count / 1000000f)
            } else {
                (count / 100f)
            }
            removeInvalidZero(number.toString())
        }
    }

    /*
    * //小数点后无效0剔除
    * */
    fun removeInvalidZero(str: String?): String {
        // A null input becomes the text "null", which has no dot and is returned unchanged.
        var bid = str.toString()
        // The dot check keeps integer zeros safe: "10" stays, while "1.50" becomes "1.5" and "1.0"
        // becomes "1.".
        if (bid.indexOf(".") > 0) {
            //正则表达
            bid = bid.replace("0+?$".toRegex(), "")
            //如小数点后面全是零则去掉小数点
            bid = bid.replace("[.]$".toRegex(), "")
        }
        return bid
    }

    /**
     * 分转元,只转元，不会转万
     * @param count Int?
     * @return String
     */
    fun fenToOnlyyuan(count: Int? = 0): String {
        return if ((count ?: 0) <= 0) {
            "0"
        } else {
            // For example, 5 fen gives 0.05 and "0.05", while 300 gives 3.0 and then "3".
            val number = (count!! / 100f)
            removeInvalidZero(number.toString())
        }
    }

    /**
     * 分转元,只转元
     * @param count Int?
     * @return String
     */
    fun fenToUnit(count: Int? = 0): String {
        return if ((count ?: 0) <= 0) {
            "0"
        } else {
            val number = (count!! / 100f)
            removeInvalidZero(number.toString())
        }
    }
}
