/*
 * Turns a parameter map into a request body. It adds a seconds timestamp, serializes the map to
 * JSON with fastjson and encrypts that JSON with an RSA public key through AndroidRSAUtil. The
 * encrypted string is then sent as a JSON-typed body.
 */
package com.cl.library.network.intcepter

import com.alibaba.fastjson.JSONObject
import com.cl.library.utils.AndroidRSAUtil
import com.cl.library.utils.LogUtil
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RequestParse {

    companion object {
        /**
         * Mutates the caller's map: an existing "timestamp" key is overwritten. Integer division
         * turns 12345678 ms into 12345 seconds.
         */
        fun commonParse(map: HashMap<String, Any>): RequestBody{
            //这里加入最新时间戳（秒）
            map["timestamp"] = System.currentTimeMillis()/1000

            //把对象转成Json格式
            val jsonStr: String = JSONObject.toJSONString(map)

            // Logs the plaintext JSON, before it is encrypted.
            LogUtil.i("http_net 请求的参数hashmap",jsonStr)

            //加密后的j请求数据
            val encrStr: String = AndroidRSAUtil.publicEncrypt(jsonStr,
                AndroidRSAUtil.getPublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCh+mQ/2rMeXfuuIn3qyorD1SkbLBwdaGfAqjuDZ1GlMJ/Iy5s98xJiP2UDBigfFSbusrUOgmpQ4+WJ+cJAHwi/gza4H/3JfW2QFY1WQ7z2ljG6MzMKqoQ4uIVNJ+MGJx1zSAwGHtogD255dehQiTGTce4uv849mPHRaFUJalFVKQIDAQAB"
                )
            )

            // The body holds the encrypted string, not JSON, even though the media type says JSON
            // with UTF-8.
            return encrStr.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        }
    }
}
