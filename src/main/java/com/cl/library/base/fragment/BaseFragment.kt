package com.cl.library.base.fragment

import androidx.fragment.app.Fragment

/**
 * Common parent of the library's fragments.
 */
abstract class BaseFragment : Fragment()
