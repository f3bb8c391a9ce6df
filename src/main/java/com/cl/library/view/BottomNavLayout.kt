/*
 * A bottom tab bar that inflates MainBottomBinding into itself and shows either four tabs or only
 * tab3, depending on the stored MMKV check flag. Taps are reported through BottomTabClick.
 * onFinishInflate styles the tabs first, then builds the lazy arr list while wiring click
 * listeners. Because of that, tab indexes are positions in arr, not tab numbers. A tap only moves
 * the activated state when the listener returns true, while tabCheck sets the activated tab
 * directly and also resizes tabBot.
 */
package com.cl.library.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.cl.library.R
import com.cl.library.databinding.MainBottomBinding
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.cl.library.utils.DevicesUtil

class BottomNavLayout : LinearLayoutCompat {
    interface BottomTabClick {
        /**
         * index is the tab's position in arr: with the flag off tab3 reports 0, and with it on
         * tab3 reports 2.
         */
        fun bottomItemClick(index: Int): Boolean
    }

    private lateinit var binding: MainBottomBinding
    var click: BottomTabClick? = null
    /**
     * Built once, on first read, from the flag at that moment: flag 1 gives [tab1, tab2, tab3,
     * tab4] and any other value gives [tab3]; later flag changes do not rebuild it, and binding
     * must already be set.
     */
    val arr: ArrayList<View> by lazy {
        val v = ArrayList<View>()
        if (MMKVUtil.decodeInt(MMKVConstant.check) == 1) {
            v.add(binding.tab1)
            v.add(binding.tab2)
        }
        v.add(binding.tab3)
        if (MMKVUtil.decodeInt(MMKVConstant.check) == 1) {
            v.add(binding.tab4)
        }
        v
    }

    constructor(context: Context) : super(context) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // Only this constructor inflates the layout and assigns binding, which initBottom, arr and
        // tabCheck all read.
        binding = MainBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initBottom runs before initTabClicks, and initTabClicks is the first read of arr.
        initBottom()
        initTabClicks()
    }

    private fun initBottom() {
        // Hides exactly the tabs that arr leaves out, so the visible tabs match the clickable
        // ones.
        if (MMKVUtil.decodeInt(MMKVConstant.check) == 1) {
            binding.tab1.visibility = View.VISIBLE
            binding.tab2.visibility = View.VISIBLE
            binding.tab4.visibility = View.VISIBLE
        } else {
            binding.tab1.visibility = View.GONE
            binding.tab2.visibility = View.GONE
            binding.tab4.visibility = View.GONE
        }
        // Each drawable gets explicit 24dp square bounds because setCompoundDrawables draws with
        // the bounds already set on the drawable.
        val tSize: Int = DevicesUtil.dpToPx(24F).toInt()
        val tab1 = AppCompatResources.getDrawable(context, R.drawable.tab1)
        tab1?.bounds = Rect(0, 0, tSize, tSize)

        binding.tab1.setCompoundDrawables(null, tab1, null, null)
        // tab2 gets no compound drawable; instead the product image is loaded into tabBot with
        // Glide.
        Glide.with(context).load(R.drawable.tab_product_s).into(binding.tabBot)

        val tab3 = AppCompatResources.getDrawable(context, R.drawable.tab3)
        tab3?.bounds = Rect(0, 0, tSize, tSize)
        binding.tab3.setCompoundDrawables(null, tab3, null, null)

        val tab4 = AppCompatResources.getDrawable(context, R.drawable.tab4)
        tab4?.bounds = Rect(0, 0, tSize, tSize)
        binding.tab4.setCompoundDrawables(null, tab4, null, null)
        // tab1 starts activated even when the flag hides it.
        binding.tab1.isActivated = true
    }

    private fun initTabClicks() {
        arr.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Stays false when no listener is set, so taps change nothing until click is
                // assigned.
                var accepted = false
                click?.let {
                    accepted = it.bottomItemClick(index)
                }
                if (accepted) {
                    // Activates only the tapped position and clears every other one.
                    arr.forEachIndexed { inx, v ->
                        v.isActivated = (index == inx)
                    }
                }
            }
        }

    }

    fun tabCheck(index: Int) {
        // Index 1 makes tabBot 58dp tall; any other index makes it 55dp.
        if (index==1){
            val params = binding.tabBot.getLayoutParams();
            params.height = DevicesUtil.dpToPx(58F).toInt()
            binding.tabBot.setLayoutParams(params);
        }else{
            val params = binding.tabBot.getLayoutParams();
            params.height = DevicesUtil.dpToPx(55F).toInt()
            binding.tabBot.setLayoutParams(params);

        }
        // An index outside arr leaves every tab deactivated rather than throwing.
        arr.forEachIndexed { inx, v ->
            v.isActivated = (index == inx)
        }
    }

    /**
     * Has the same effect as assigning click directly, and a later call replaces the earlier
     * listener.
     */
    fun setBottomClickListenr(click: BottomTabClick) {
        this.click = click
    }
}
