/*
 * Picks which repository request to send from a type code and exposes the repository's shared
 * result stream as creditState.
 */
package com.cl.idaike.home.model

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class ProductPostModel(val resposity: ProductPostRepository) : ViewModel() {

    fun productPost(id: String, type: String) {
        // Types "1" and "2" both send loanPost, and any other code sends nothing.
        when (type) {
            "0" -> {
                resposity.creditPost(id)
            }
            "1" -> {
                resposity.loanPost(id)
            }
            "2" -> {
                resposity.loanPost(id)
            }
            "3" -> {
                resposity.videoPost(id)
            }
        }
    }

    val creditState = Transformations.map(resposity.response){it}!!
}
