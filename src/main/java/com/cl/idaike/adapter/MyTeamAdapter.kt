/*
 * Shows one team product per row: convert fills a single holder from one MyFavorProductBean, and
 * getItemLayoutId names the row layout that CommonBaseAdapter uses for those holders. Each of the
 * three figures (recommand, success, income) is shown as a main value plus an optional "+n" daily
 * badge, and the income also gets a unit label. The round logo is fetched by Coil in the
 * background, so the text can appear before the image does.
 */
package com.cl.idaike.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.cl.idaike.R
import com.cl.library.base.baseadapter.ViewHolder
import com.cl.library.base.baseadapter.base.CommonBaseAdapter
import com.cl.library.network.api.MyFavorProductBean
import com.cl.library.utils.MathUtil

class MyTeamAdapter(
    mCon: Context, mData: MutableList<MyFavorProductBean>?
) : CommonBaseAdapter<MyFavorProductBean>(mCon, mData, true) {


    override fun convert(holder: ViewHolder?, data: MyFavorProductBean?, position: Int) {

        holder?.apply {

            this.getView<TextView>(R.id.tv_name).text = data?.productName

            this.getView<TextView>(R.id.tv_recommnad).text = "${data?.recommand}"
            // A badge shows only for a positive increment. A null value counts as 0, so 0, null or
            // a negative value hides the badge with GONE, which also removes its space. Setting
            // visibility in both branches means a holder bound again never keeps a badge from an
            // earlier item.
            if ((data?.recommandAdd ?: 0) > 0) {
                this.getView<TextView>(R.id.tv_recommnad_day).text = "+${data?.recommandAdd}"
                this.getView<TextView>(R.id.tv_recommnad_day).visibility = View.VISIBLE
            } else {
                this.getView<TextView>(R.id.tv_recommnad_day).visibility = View.GONE
            }

            this.getView<TextView>(R.id.tv_success).text = "${data?.success}"
            if ((data?.successAdd ?: 0) > 0) {
                this.getView<TextView>(R.id.tv_success_day).text = "+${data?.successAdd}"
                this.getView<TextView>(R.id.tv_success_day).visibility = View.VISIBLE
            } else {
                this.getView<TextView>(R.id.tv_success_day).visibility = View.GONE
            }

            this.getView<TextView>(R.id.tv_income).text = "${MathUtil.fenToyuan(data?.income)}"
            // The unit is chosen from the raw income, not from the value fenToyuan returns. For
            // example, 999999 gets "元" and 1000000 gets "万". A null income counts as 0 and gets
            // "元".
            if ((data?.income ?: 0) >= 1000000) {
                this.getView<TextView>(R.id.tv_income_unit).text = "万"
            } else {
                this.getView<TextView>(R.id.tv_income_unit).text = "元"
            }
            // Same badge rule as above, but the increment goes through fenToOnlyyuan rather than
            // fenToyuan.
            if ((data?.incomeAdd ?: 0) > 0) {
                this.getView<TextView>(R.id.tv_income_day).visibility = View.VISIBLE
                this.getView<TextView>(R.id.tv_income_day).text =
                    "+${MathUtil.fenToOnlyyuan(data?.incomeAdd)}"

            } else {
                this.getView<TextView>(R.id.tv_income_day).visibility = View.GONE
            }

            val mImageView = this.getView<ImageView>(R.id.iv_logo)
            val model = data?.logo
            val imageLoader = Coil.imageLoader(mImageView.context)
            // Crossfade, placeholder and error drawable apply to this one request only.
            // CircleCropTransformation crops the logo to a circle before it reaches mImageView.
            val request = ImageRequest.Builder(mImageView.context)
                .data(model)
                .target(mImageView)
                .apply {
                    crossfade(true)
                    error(R.mipmap.replace_image)
                    placeholder(R.drawable.replace_holder)
                    transformations(CircleCropTransformation())
                }.build()
            // enqueue returns at once and sets the image on the target later.
            imageLoader.enqueue(request)

        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.adapter_myteam_project
    }
}
