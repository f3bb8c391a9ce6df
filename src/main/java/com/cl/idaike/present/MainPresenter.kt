/*
 * Manages the bottom-tab fragments in the fl_content container, keeping at most one instance per
 * tab, showing one and hiding the rest. The tabs depend on the MMKV check value: 1 gives
 * fragment_1 to fragment_4, any other value only fragment_3. fragments and fragmentNames are
 * parallel lists by tab position, and the names double as fragment tags. Deep links, restored
 * state and tab taps all end in switchToFragment, which notifies SchemeTabCall and updates mIndex.
 */
package com.cl.idaike.present

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.cj.util.StringUtils
import com.cl.idaike.R
import com.cl.idaike.ui.business.BusinessFragment
import com.cl.idaike.ui.home.HomeFragment
import com.cl.idaike.ui.profile.ProfileFragment
import com.cl.idaike.ui.project.ProjectFragment
import com.cl.library.localdata.MMKVConstant
import com.cl.library.localdata.MMKVUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class MainPresenter (val schemeTab: SchemeTabCall) {
     val CURRENTINDEX = "index"
     /**
      * -1 means no tab shown yet, so the first setTabFragment call always switches instead of
      * counting as a repeat tap.
      */
     var mIndex = -1

    /**
     * Slots start null and are filled on first switch; built under the same conditions as
     * fragmentNames, so check==1 gives 4 slots and anything else 1.
     */
    val fragments: ArrayList<Fragment?> by lazy {
        val tempList = arrayListOf<Fragment?>()

        if(MMKVUtil.decodeInt(MMKVConstant.check)==1){
            tempList.add(null)
            tempList.add(null)
        }
        tempList.add(null)
        if(MMKVUtil.decodeInt(MMKVConstant.check)==1){
            tempList.add(null)
        }

        tempList
    }

    val fragmentNames: ArrayList<String>  by lazy {
        val tempList = arrayListOf<String>()
        if(MMKVUtil.decodeInt(MMKVConstant.check)==1){
            tempList.add("fragment_1")
            tempList.add("fragment_2")
        }
        tempList.add("fragment_3")
        if(MMKVUtil.decodeInt(MMKVConstant.check)==1){
            tempList.add("fragment_4")
        }

        tempList
    }

    interface SchemeTabCall{
         fun schemeTabCall(index: Int)
    }

    fun saveInstance(outState: Bundle){
        outState.putInt(CURRENTINDEX, mIndex)
    }

    /**
     * Reads index and proIndex from the intent's data URI; a non-empty proIndex is posted on the
     * "projectTab" bus. The finally block reapplies any index read before an exception, then falls
     * back to 0 if mIndex is out of range: with four tabs ?index=3 shows fragment_4, while
     * ?index=7, or no URI while mIndex is -1, shows position 0.
     */
    fun responseSchmeme(intent: Intent?, supportFragmentManager: FragmentManager?){
        var index=""
        try {
            val data = intent?.data
            if (data != null) {
                index = data.getQueryParameter("index") ?: ""

                val proIndex=data.getQueryParameter("proIndex") ?: ""
                if(!StringUtils.isEmpty(proIndex)){
                    LiveEventBus.get<String>("projectTab").post(proIndex)
                }
                parseTabIndex(index)?.let { mIndex = it }
            }
        } catch (e: Exception) {
            // 解析失败时在下面按已取得的 index 处理
        } finally {
            if(!TextUtils.isEmpty(index)){
                parseTabIndex(index)?.let { mIndex = it }
            }
            switchToFragment(if (mIndex in fragments.indices) mIndex else 0, supportFragmentManager)
        }
    }

    /**
     * Null for non-numeric or out-of-range text, e.g. "2" with one tab, so callers keep the
     * previous mIndex.
     */
    private fun parseTabIndex(value: String): Int? =
        value.toIntOrNull()?.takeIf { it in fragments.indices }

    /**
     * 处于销毁或者界面被回收重新进入加载的界面
     */
    fun restoreFragment(savedInstanceState:Bundle, supportFragmentManager: FragmentManager?){
        // Fragments the manager re-created are found again by their tags, so the switch below
        // shows them instead of adding second copies.
        mIndex = savedInstanceState.getInt(CURRENTINDEX, 0)
        fragmentNames.forEachIndexed { index, s ->
            fragments[index] = supportFragmentManager?.findFragmentByTag(s)
        }
        switchToFragment(mIndex, supportFragmentManager)
    }

    /**
     * Tapping the current tab goes to alreadyAtFragment, which does nothing.
     */
    fun setTabFragment(index: Int, supportFragmentManager: FragmentManager?) {
        if (mIndex == index) {
            alreadyAtFragment(mIndex)
        } else {
            switchToFragment(index, supportFragmentManager)
        }
    }

    private fun switchToFragment(position: Int, supportFragmentManager: FragmentManager?) {


        // The callback runs before the transaction and receives the target position.
        schemeTab.schemeTabCall(position)

        //开启Fragment事务
        val transaction = supportFragmentManager?.beginTransaction()
        //隐藏所有fragment
        hideAllFragments(transaction)
        val fragment = fragments[position]
        //如果不为空，就先从集合中拿 再show
        if (fragment == null || transaction?.show(fragment) == null) {
            // The class follows the tag name; an unknown name falls back to HomeFragment.
            val fragment1 = when(fragmentNames[position]
            ) {
                "fragment_1"->{
                    HomeFragment()
                }
                "fragment_2"->{
                    ProjectFragment()
                }
                "fragment_3"->{
                    BusinessFragment()
                }
                "fragment_4"->{
                    ProfileFragment()
                }
                else ->{
                    HomeFragment()
                } // 默认跳首页
            }
            //给fragment赋值
            fragments[position] = fragment1
            // Added under its tag so restoreFragment can find it later.
            transaction?.add(R.id.fl_content, fragment1, fragmentNames[position])
        }
        mIndex =position
        //不要忘记提交事务
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Hides every fragment created so far; empty slots are skipped.
     */
    private fun hideAllFragments(transaction: FragmentTransaction?) {
        fragments.forEach {
            if (it != null && transaction != null) {
                transaction.hide(it)
            }
        }
    }

    private fun alreadyAtFragment(currentIndex: Int) {
    }
}
