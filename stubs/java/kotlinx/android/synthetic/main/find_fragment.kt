// Stands in for the kotlinx.android.synthetic view accessors of layout find_fragment (the Kotlin
// Android Extensions plugin can't run here): one property per view id that find/ui/FindFragment
// uses, looked up in the fragment's view.
package kotlinx.android.synthetic.main.find_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cl.idaike.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sunfusheng.marqueeview.MarqueeView
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.tv_activity: TextView get() = requireView().findViewById(R.id.tv_activity)
val Fragment.iv_activity: ImageView get() = requireView().findViewById(R.id.iv_activity)
val Fragment.ssrl: SmartRefreshLayout get() = requireView().findViewById(R.id.ssrl)
val Fragment.rv_tabs: RecyclerView get() = requireView().findViewById(R.id.rv_tabs)
val Fragment.viewpager: ViewPager get() = requireView().findViewById(R.id.viewpager)
val Fragment.magicIndicator: MagicIndicator get() = requireView().findViewById(R.id.magicIndicator)
val Fragment.marquee_recomand_money: MarqueeView get() = requireView().findViewById(R.id.marquee_recomand_money)
