package com.cl.library.utils

import android.content.Context
import com.cj.util.app.GlobalApplication

object AppUtils {
    /**
     * The application context, kept by GlobalApplication (the app's base class) from
     * attachBaseContext on.
     */
    fun getContext(): Context = GlobalApplication.getContext()
}
