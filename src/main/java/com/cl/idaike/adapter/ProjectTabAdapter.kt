/*
 * Lists CourseBean courses as fixed-width cards showing a rounded cover, the course name and a
 * learner count, and opens each course's scheme on tap. Each holder sets its own width when it is
 * created, which relies on onCreateViewHolder inflating against the parent so that
 * RecyclerView.LayoutParams are present. onBindViewHolder fills the text, starts a fragment-bound
 * Glide cover load and sets the click. mData is a val read-only List, so the adapter itself never
 * swaps or edits its items.
 */
package com.cl.idaike.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cl.idaike.R
import com.cl.idaike.common.RouteForward
import com.cl.idaike.util.BuryingPointManager
import com.cl.library.glide.GlideRoundTransform
import com.cl.library.network.api.CourseBean
import com.cl.library.utils.DevicesUtil

class ProjectTabAdapter(val mFragment: Fragment, val mData: List<CourseBean>) :
    RecyclerView.Adapter<ProjectTabAdapter.ViewHolder2>() {


    class ViewHolder2(root: View) : RecyclerView.ViewHolder(root) {
        val parent = root

        /**
         * Kotlin runs initializers in declaration order, so this runs after parent and before the
         * view lookups. It depends on layoutParams being set, which inflate supplies because it
         * receives the parent with attachToRoot false. As a worked number, 188dp at density 2
         * gives 376px, and toInt truncates any fraction.
         */
        init {
            // Fixed item width for the horizontal list
            root.layoutParams.let {
                (it as RecyclerView.LayoutParams).width = DevicesUtil.dpToPx(188f).toInt()
                root.layoutParams = it
            }
        }

        val tab_logo = root.findViewById<AppCompatImageView>(R.id.tab_logo)
        val tab_title = root.findViewById<AppCompatTextView>(R.id.tab_title)
        val tv_learn = root.findViewById<AppCompatTextView>(R.id.tv_learn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2 {
        return ViewHolder2(LayoutInflater.from(mFragment.context).inflate(R.layout.adapter_projecttab, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder2, position: Int) {
        val data = mData[position]
        holder.tab_title.text = data.courseName
        // The learner count gets a 人 suffix, so 120 is shown as 120人.
        holder.tv_learn.text = "${data.haveLearned}人"
        Glide.with(mFragment)
            .load(data.coverUrl).apply(
                RequestOptions().transform(GlideRoundTransform(mFragment.context, 5))
                    .error(R.mipmap.replace_banner).placeholder(R.mipmap.replace_banner)
            )
            .into(holder.tab_logo)

        holder.parent.setOnClickListener {
            // Opens the course scheme, then reports the course id.
            RouteForward.schemeForward(mFragment.context, data.scheme)
            BuryingPointManager.buryingPoint("项目课", "college_item_list", 1, 3, data.id)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
