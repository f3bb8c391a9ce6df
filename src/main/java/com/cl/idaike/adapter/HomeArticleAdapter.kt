/*
 * Renders article rows in a common list adapter. Each row shows a title, a share count with a "人"
 * suffix, and a Coil-loaded cover with rounded corners. The divider is dropped on the final row.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.ArticleListBean
import com.cl.library.utils.DevicesUtil

class HomeArticleAdapter(con: Context, mData: MutableList<ArticleListBean>?) :
    CommonBaseAdapter<ArticleListBean>(con, mData, true) {
    override fun getItemLayoutId(): Int = R.layout.adapter_home_article
    override fun convert(holder: ViewHolder?, data: ArticleListBean?, position: Int) {
        holder?.run {
            // Hides the divider under the last row only. With a dataCount of 5, position 4 hides
            // it and positions 0 to 3 show it. Rows are reused, so both branches are needed.
            if (position == dataCount - 1) {
                getView<View>(R.id.line).visibility = View.GONE
            } else {
                getView<View>(R.id.line).visibility = View.VISIBLE
            }
            getView<AppCompatTextView>(R.id.tv_title).text = data?.title
            getView<AppCompatTextView>(R.id.tv_share).text = "${data?.baseShareNum}人"
            val logo = getView<AppCompatImageView>(R.id.iv_logo)
            val loader = Coil.imageLoader(logo.context)
            // Coil loads asynchronously into the logo view, and the crossfade, error and
            // placeholder settings are added before build.
            val builder = ImageRequest.Builder(logo.context).data(data?.covers ?: "").target(logo)
            builder.crossfade(true)
            builder.error(R.mipmap.replace_course)
            builder.placeholder(R.mipmap.replace_course)
            // A 5dp corner radius is converted to pixels, so corners look the same across screen
            // densities.
            builder.transformations(RoundedCornersTransformation(DevicesUtil.dpToPx(5f)))
            loader.enqueue(builder.build())
        }
    }
}
