/*
 * Runs as an ARouter interceptor that lets navigations through unless the postcard extra is 1 and
 * PreferenceWarp.login is false. In that case it opens the login route and interrupts the
 * navigation.
 */
package com.cl.idaike.router

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.library.localdata.PreferenceWarp

@Interceptor(priority = 1)
class RouterIntcepter : IInterceptor{

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
       // Extra value 1 marks a route as needing login; a null postcard is passed straight on.
       if (postcard != null && postcard.extra == 1){
           if (PreferenceWarp.login)
               callback?.onContinue(postcard)
           else {
               ARouter.getInstance().build(RouteForward.login).navigation()
               callback?.onInterrupt(null)
           }
       }
        else
       {
           callback?.onContinue(postcard)
       }
    }

}
