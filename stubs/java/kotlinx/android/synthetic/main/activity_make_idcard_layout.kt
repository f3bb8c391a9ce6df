// Stands in for the kotlinx.android.synthetic view accessors of layout activity_make_idcard_layout
// (the Kotlin Android Extensions plugin can't run here): one property per view id that
// find/ui/IdcardMakeActivity uses, looked up in the activity's content.
package kotlinx.android.synthetic.main.activity_make_idcard_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cl.idaike.R

/**
 * Each property here calls findViewById on every read, whereas the Kotlin Android Extensions
 * accessors cache each view in the activity after its first lookup, so repeated reads cost a fresh
 * search in this stub.
 */
val Activity.iv_style1: ImageView get() = findViewById(R.id.iv_style1)
val Activity.iv_style2: ImageView get() = findViewById(R.id.iv_style2)
val Activity.tv_edit_info: TextView get() = findViewById(R.id.tv_edit_info)
val Activity.iv_icon: ImageView get() = findViewById(R.id.iv_icon)
val Activity.tv_apply: TextView get() = findViewById(R.id.tv_apply)

val Activity.style1: View get() = findViewById(R.id.style1)
val Activity.styel1_bg: ImageView get() = findViewById(R.id.styel1_bg)
val Activity.style1_icon: ImageView get() = findViewById(R.id.style1_icon)
val Activity.style1_qrcode: ImageView get() = findViewById(R.id.style1_qrcode)
val Activity.style1_intro: TextView get() = findViewById(R.id.style1_intro)
val Activity.style1_acoupon: TextView get() = findViewById(R.id.style1_acoupon)
val Activity.style1_name: TextView get() = findViewById(R.id.style1_name)
val Activity.style1_phone: TextView get() = findViewById(R.id.style1_phone)
val Activity.style1_wechat: TextView get() = findViewById(R.id.style1_wechat)

val Activity.style2: View get() = findViewById(R.id.style2)
val Activity.styel2_bg: ImageView get() = findViewById(R.id.styel2_bg)
val Activity.style2_icon: ImageView get() = findViewById(R.id.style2_icon)
val Activity.style2_qrcode: ImageView get() = findViewById(R.id.style2_qrcode)
val Activity.style2_intro: TextView get() = findViewById(R.id.style2_intro)
val Activity.style2_acoupon: TextView get() = findViewById(R.id.style2_acoupon)
val Activity.style2_name: TextView get() = findViewById(R.id.style2_name)
val Activity.style2_phone: TextView get() = findViewById(R.id.style2_phone)
val Activity.style2_wechat: TextView get() = findViewById(R.id.style2_wechat)
