// Stands in for the kotlinx.android.synthetic view accessors of layout activity_onekey_share_layout
// (the kotlin-android-extensions plugin does not run on this Kotlin): one property per id used,
// each a findViewById on the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_onekey_share_layout

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.cl.idaike.R

val Activity.toolBar: Toolbar get() = findViewById(R.id.toolBar)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
