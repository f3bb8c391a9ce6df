/*
 * OkHttp interceptor that Base64-encodes the outgoing request body, sends the rewritten request
 * down the chain, then Base64-decodes the body of the response. Requests without a body pass
 * through unchanged, and so do responses that are not successful. Each direction reads the charset
 * from the body's content type. When there is no content type, requests fall back to UTF-8 and
 * responses to the platform default.
 */
package com.cl.library.network.intcepter

import com.cl.library.utils.Base64Coder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class CryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuffer = request.url.toString()
        val requestDate = request.method
        val t1 = System.nanoTime()

        //请求加密
        val en = encrypt(request)
        // Only the encoded request goes to the network; the original request is not sent.
        val response = chain.proceed(en)
        val t2 = System.nanoTime()
        //返回解密
        return decrypt(response)
    }

    /**
     * 这里的加密方法可以根据自己的需求进行加密实现
     * 目前采用Base64进行加密
     */
    private fun encrypt(req: Request?): Request {
        //Base64加密
        val body = req?.body
        var mReq:Request? = req
        body?.let {
            val buffer = Buffer()
            // Copies the body into a buffer so it can be read as text and then re-encoded.
            body.writeTo(buffer)

            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (null != contentType) {
                charset = contentType.charset(charset)
            }
            //读取请求体
            val data = buffer.readString(charset!!)
            //加密
            val encode = Base64Coder.encodeString(data)
            //设置请求体
            val newRequestBody = encode.toRequestBody(contentType)
            //创建新的请求,采用原来的请求地址
            mReq = req?.newBuilder()?.post(newRequestBody)?.build()
        }
        // When the request has no body, mReq still holds the original request, so it is returned
        // as is.
        return mReq!!
    }

    private fun decrypt(response: Response?): Response {
        var mResponse :Response? = response
        if (null!= response &&response.isSuccessful) {
            val body = response.body!!
            //获取响应体的source
            val source = body.source()
            // Asking for Long.MAX_VALUE bytes makes the source load the whole body into its buffer
            // before it is read.
            source.request(java.lang.Long.MAX_VALUE)
            val buffer = source.buffer

            var charset: Charset? = Charset.defaultCharset()
            val contentType = body.contentType()
            if (null != contentType) {
                charset = contentType.charset(charset)
            }
            //解密
            val newData = buffer.clone().readString(charset!!)
            val decrypt = Base64Coder.decodeString(newData)

            //将解密后的结果，重新封装在response上
            val ndata: ResponseBody =decrypt.toResponseBody(contentType)
            // Only the body is replaced, keeping the original content type; the status and headers
            // are copied from the original response.
            mResponse = response.newBuilder().body(ndata).build()
        }
        return mResponse!!
    }
}
