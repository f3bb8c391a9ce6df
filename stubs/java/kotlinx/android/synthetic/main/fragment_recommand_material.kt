// Stands in for the kotlinx.android.synthetic view accessors of layout fragment_recommand_material
// (the Kotlin Android Extensions plugin can't run here): one property per view id that
// find/ui/RecommandMaterialTextFragment uses, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_recommand_material

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cl.idaike.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.tv_1: TextView get() = requireView().findViewById(R.id.tv_1)
val Fragment.tv_2: TextView get() = requireView().findViewById(R.id.tv_2)
val Fragment.tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
val Fragment.et_content: EditText get() = requireView().findViewById(R.id.et_content)
val Fragment.ssrl: SmartRefreshLayout get() = requireView().findViewById(R.id.ssrl)
val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
