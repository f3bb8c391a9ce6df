// Stands in for the kotlinx.android.synthetic view accessors of layout df_openads (the
// kotlin-android-extensions plugin does not run on this Kotlin): one property per id used, each a
// findViewById on the fragment's view.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.df_openads

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.cl.idaike.R

val Fragment.iv_post: AppCompatImageView get() = requireView().findViewById(R.id.iv_post)
val Fragment.iv_close: AppCompatImageView get() = requireView().findViewById(R.id.iv_close)
