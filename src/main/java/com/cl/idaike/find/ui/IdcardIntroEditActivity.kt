/*
 * Lets the user edit a short intro text and returns it to the caller as an activity result.
 * forward starts this screen with request code 21 and passes the current intro as an extra.
 * initView loads that text into the editor and keeps a live character counter. On apply, it
 * returns the trimmed text under "intro" with result code 22, then finishes.
 */
package com.cl.idaike.find.ui

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.cj.util.ClickUtil
import com.cl.idaike.R
import com.cl.idaike.router.RouteForward
import com.cl.library.base.BaseToolbarActivity

class IdcardIntroEditActivity :
    BaseToolbarActivity<ViewBinding>(R.layout.activity_edit_idcard_layout) {
    /**
     * Holds the starting intro read from the intent, then the trimmed text captured on each apply
     * tap.
     */
    var mIntro:String? = ""
    companion object {
        const val INTRO = "intro"
        fun forward(mCon: AppCompatActivity?, intro:String?) {
            val intent = Intent(mCon, IdcardIntroEditActivity::class.java)
            intent.putExtra(INTRO, intro)
            // A null caller skips the launch entirely.
            mCon?.startActivityForResult(intent, 21)
        }
    }

    override fun setSupportActinBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        val mTitleView = findViewById<TextView>(R.id.toolbar_title)
        mTitleView.text = "定制专属名片"
    }

    override fun initView(savedInstanceState: Bundle?) {

        mIntro = RouteForward.getQueryParams(intent, INTRO)
        // The watcher is attached before setText below, so loading the initial intro already
        // updates the counter; a 12-character intro shows 12/50.
        findViewById<AppCompatEditText>(R.id.et_intro).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_indicator).text = "${s.toString().length}/50"
            }
        })
        findViewById<AppCompatEditText>(R.id.et_intro).setText(mIntro)
        // Puts the cursor after the loaded text; a null intro places it at 0.
        findViewById<AppCompatEditText>(R.id.et_intro).setSelection(mIntro?.length?:0)
        findViewById<TextView>(R.id.tv_apply).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                // This runs before the click check, so mIntro holds the latest text even when
                // canClick rejects the tap.
                mIntro = findViewById<AppCompatEditText>(R.id.et_intro).text.toString().trim()
                if (ClickUtil.canClick()) {

                    val intent = Intent()
                    intent.putExtra("intro", mIntro)
                    this@IdcardIntroEditActivity.setResult(22, intent)
                    this@IdcardIntroEditActivity.finish()
                }
            }
        })
    }
}
