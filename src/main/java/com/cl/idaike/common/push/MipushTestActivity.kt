/*
 * Handles a tapped push notification by reading its payload and routing into the app. onCreate
 * reports an app start to the push agent. onMessage parses the "body" extra as JSON, takes the
 * string body.custom as a scheme, starts MainActivity first when App.hadMainActivity is false, and
 * then passes the scheme to RouteForward.
 */
package com.cl.idaike.common.push

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.cl.idaike.App
import com.cl.idaike.common.RouteForward
import com.cl.idaike.ui.MainActivity
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotifyClickActivity
import org.json.JSONObject

class MipushTestActivity : UmengNotifyClickActivity() {
    companion object {
        private val TAG = MipushTestActivity::class.java.name
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        PushAgent.getInstance(this).onAppStart()
        Log.i("gdsgsadgsadgsadgasg", "pushTestAcitivty onCreate")

    }

    public override fun onMessage(intent: Intent) {
        super.onMessage(intent)

        try {
            val body = intent.getStringExtra("body")//获取自定义参数
            Log.i("gdsgsadgsadgsadgasg", "body:      " + body)
            val result =
                JSONObject(body)
            // The payload must nest the scheme as {"body":{"custom":...}}; bad JSON or a missing
            // key throws, is logged in the catch, and no routing happens.
            val jsonObject = result.getJSONObject("body")
            val scheme = jsonObject.getString("custom")

            Log.i("gdsgsadgsadgsadgasg", "scheme:      " + scheme)

            if (!App.hadMainActivity) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            RouteForward.schemeForward(this, scheme)
        }catch (ex:Exception){
            Log.i("gdsgsadgsadgsadgasg", "Exception:      " + ex.toString())

        }
        // Runs after both success and failure, so this activity never stays open.
        finish()
    }
}
