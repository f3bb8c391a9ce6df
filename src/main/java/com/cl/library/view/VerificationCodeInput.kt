/*
 * Manages four single-character EditText fields, inflated from a layout, as one four-character
 * verification code. A text watcher on each field moves focus forward when the field gets one
 * character. When a field is emptied, its watcher moves focus back to the previous field and puts
 * the cursor after that field's character. The first field also accepts two to four characters at
 * once and spreads them one per field through the shared array. When the fourth field gets its
 * character and all four hold text, the registered callback fires, and getNumber then joins the
 * four fields.
 */
package com.cl.library.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.cj.util.ToastUtils
import com.cl.library.R
import com.cl.library.utils.LogUtil

class VerificationCodeInput : LinearLayout {

    lateinit var mContent: Context
    private var ed1: EditText? = null
    private var ed2: EditText? = null
    private var ed3: EditText? = null
    private var ed4: EditText? = null
    /**
     * Fields in display order, so character i of a spread string goes to field i. Built in
     * initView and read only by the first field's watcher.
     */
    private var mArray: Array<EditText>? = null
    /**
     * Invoked from the fourth field's watcher once all four fields hold text. It is dereferenced
     * without a null check, so it must be set before the user can complete the code.
     */
    var callbackZero: VerifycationCall? = null
    /**
     * Last text of the first field whose length was four, or two to four when spread.
     */
    private var content:String? =null
    internal var index = 1


    /**
     * Every constructor runs initView, so the fields and their watchers exist before any other
     * method can be called.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    /**
     * Trims each field, dropping characters at or below space, and concatenates the results: 1, 2,
     * 3, 4 gives "1234". If any field is blank, it shows the error toast and returns an empty
     * string, so callers must check for empty.
     */
    fun getNumber(): String {
        var one = ed1!!.text.toString().trim { it <= ' ' }
        var two = ed2!!.text.toString().trim { it <= ' ' }
        var three = ed3!!.text.toString().trim { it <= ' ' }
        var four = ed4!!.text.toString().trim { it <= ' ' }
        return if (one.isNotEmpty() && two.isNotEmpty() && three.isNotEmpty() && four.isNotEmpty()) {
            "$one$two$three$four"
        } else {
            ToastUtils.showToast(R.string.verify_code_error)
            ""
        }

    }

    /**
     * Same trimmed check as getNumber but without the toast. Returns true only when all four
     * fields hold a non-blank character.
     */
    fun isInputAll(): Boolean? {
        var one = ed1!!.text.toString().trim { it <= ' ' }
        var two = ed2!!.text.toString().trim { it <= ' ' }
        var three = ed3!!.text.toString().trim { it <= ' ' }
        var four = ed4!!.text.toString().trim { it <= ' ' }
        if (one.isNotEmpty() && two.isNotEmpty() && three.isNotEmpty() && four.isNotEmpty()) {
            return true
        }
        return false
    }

    fun initView(context: Context) {
        mContent = context
        // Inflates into this LinearLayout itself. The layout must contain et_1 to et_4, or the
        // casts below throw.
        View.inflate(this.context, R.layout.verify_code_layout, this)
        ed1 = findViewById<View>(R.id.et_1) as EditText
        ed2 = findViewById<View>(R.id.et_2) as EditText
        ed3 = findViewById<View>(R.id.et_3) as EditText
        ed4 = findViewById<View>(R.id.et_4) as EditText
        mArray = arrayOf(ed1!!, ed2!!, ed3!!, ed4!!)


        ed1!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtil.i("sfasfasfda00000", "$s       $start        $count       $after")

            }

            private var temp: String? = null
            // Keeps the field's full text so afterTextChanged can branch on its length.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s.toString()
                if (temp!!.length == 4) {
                    content = temp
                }
                LogUtil.i("sfasfasfda00000", "$s       $start        $count")

            }

            override fun afterTextChanged(s: Editable) {
                LogUtil.i("sfasfasfda222", temp + "   " + temp!!.length)
                // A pasted code is spread over the four fields
                if (temp!!.length > 1 && temp!!.length < 5) {
                    content = temp
                    // Writing character i into field i replaces the first field's own text with
                    // one character. That re-enters this watcher with length 1 and moves focus on.
                    // setText on the other fields likewise triggers their watchers, so "1234" ends
                    // with the fourth watcher firing the callback, while "123" fills only fields
                    // one to three.
                    for (i in 0 until content!!.length) {
                        mArray!![i].setText("" + content!![i])
                    }
                    LogUtil.i("sfasfasfda333", temp + "   " + temp!!.length)
                    return
                }
                // One character moves focus to the second field. An empty field, or text of five
                // or more characters, keeps focus on the first field.
                if (temp!!.length == 1) {
                    LogUtil.i("sfasfasfda444", temp + "   " + temp!!.length)
                    ed2!!.isFocusable = true
                    ed2!!.isFocusableInTouchMode = true
                    ed2!!.requestFocus()

                } else {
                    LogUtil.i("sfasfasfda5555", temp + "   " + temp!!.length)
                    ed1!!.isFocusable = true
                    ed1!!.isFocusableInTouchMode = true
                    ed1!!.requestFocus()
                }
            }

        })


        ed2!!.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s.toString()
                LogUtil.i("sfasfasfda111", temp!!)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // A single character advances to the third field. An empty field returns to the first
            // field and, if it holds one character, places the cursor after it so the next delete
            // clears it. Longer text changes nothing.
            override fun afterTextChanged(s: Editable?) {
                s!!
                LogUtil.i("sfasfasfda222", s.toString())
                if (temp!!.length == 1) {
                    ed3!!.isFocusable = true
                    ed3!!.isFocusableInTouchMode = true
                    ed3!!.requestFocus()
                } else if (s.toString().isEmpty()) {
                    ed1!!.isFocusable = true
                    ed1!!.isFocusableInTouchMode = true
                    ed1!!.requestFocus()
                    if (ed1!!.text.toString().length == 1) {
                        ed1!!.setSelection(1)
                    }
                }
            }

        })

        ed3!!.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtil.i("sfasfasfda111", "aaaaaa$s   $start     $count     $after")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s.toString()
                LogUtil.i("sfasfasfda111", "bbbbbbb$s   $start     $count")
            }

            // Same rule one field later: one character goes to the fourth field, and an emptied
            // field goes back to the second.
            override fun afterTextChanged(s: Editable?) {
                s!!
                LogUtil.i("sfasfasfda111", "ccccc${s.toString()}")
                if (temp!!.length == 1) {
                    ed4!!.isFocusable = true
                    ed4!!.isFocusableInTouchMode = true
                    ed4!!.requestFocus()
                } else if (s.toString().isEmpty()) {
                    ed2!!.isFocusable = true
                    ed2!!.isFocusableInTouchMode = true
                    ed2!!.requestFocus()
                    if (ed2!!.text.toString().length == 1) {
                        ed2!!.setSelection(1)
                    }
                }


            }

        })

        ed4!!.addTextChangedListener(object : TextWatcher {
            private var temp: String? = null
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s.toString()
                LogUtil.i("sfasfasfda111", "$temp   $count")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The field's own text decides here. One character keeps the cursor at its end and, if
            // the other three fields also hold text, fires callbackZero. Emptying the field
            // returns focus to the third field.
            override fun afterTextChanged(s: Editable?) {
                s!!
                if (s.toString().length == 1) {
                    ed4!!.setSelection(1)
                    if (isInputAll()!!) {
                        callbackZero!!.callback()
                    }
                } else if (s.toString().isEmpty()) {
                    ed3!!.isFocusable = true
                    ed3!!.isFocusableInTouchMode = true
                    ed3!!.requestFocus()
                    if (ed3!!.text.toString().length == 1) {
                        ed3!!.setSelection(1)
                    }
                }
            }


        })


    }

    /**
     * Implemented by the host to learn that all four fields are filled. It carries no data, so the
     * host reads the code with getNumber.
     */
    interface VerifycationCall {
        fun callback()
    }

}
