/*
 * Binds ProjectTypeBean categories into the adapter_project_tui3 layout through CommonBaseAdapter,
 * showing each item's name, a rounded logo and a highlight on the item at checkIndex. The
 * highlight follows the public checkIndex rather than any bean field, so the owner sets it and
 * refreshes the list to move it. checkIndex defaults to 0, so the first item starts highlighted.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.ProjectTypeBean
import com.cl.library.utils.DevicesUtil

class ProjectTui3Adapter(
    mCon: Context, mData: MutableList<ProjectTypeBean>?,
    var checkIndex: Int = 0
) : CommonBaseAdapter<ProjectTypeBean>(mCon, mData, true) {

    /**
     * A null holder skips the bind; null data still binds, leaving the name empty and falling back
     * to a non-null logo string.
     */
    override fun convert(holder: ViewHolder?, data: ProjectTypeBean?, position: Int) {
        holder?.let {

            it.getView<AppCompatTextView>(R.id.tv_name).text = data?.classifyName

            var image: AppCompatImageView = it.getView(R.id.iv_logo)
            image.load(data?.classifyLogo ?: "") {
                crossfade(true)
                placeholder(R.drawable.replace_holder)
                error(R.mipmap.replace_image)
                // dpToPx turns 5dp into the corner radius in pixels, for example 10px at density
                // 2; the placeholder and error drawables differ.
                transformations(RoundedCornersTransformation(DevicesUtil.dpToPx(5f)))
            }

            if (checkIndex == position) {
                var parent = it.getView<LinearLayout>(R.id.ll_container)
                parent.background = AppCompatResources.getDrawable(mContext, R.drawable.bg_project_type3)
            } else {
                var parent = it.getView<LinearLayout>(R.id.ll_container)
                // Non-checked rows must clear their background so a recycled row does not keep the
                // highlight.
                parent.background = null
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.adapter_project_tui3
    }


}
