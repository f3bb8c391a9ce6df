/*
 * Reuses the parent's paged poster grid but replaces its tap handling. Instead of a server merge,
 * the poster url, its location, the jump url (used as QR content) and the id go to InvitePostDF.
 */
package com.cl.idaike.find.ui

import android.os.Bundle

/**
 * 邀请好友海报：列表同推广海报；点一张在本地把邀请链接的二维码画到海报上（InvitePostDF）再保存或分享
 */
class RecommandMaterialPostSubFragment : RecommandMaterialPostFragment() {

    companion object {
        fun newInstance(type: String) =
            RecommandMaterialPostSubFragment().apply {
                // Stores the type under the parent's key, so the inherited type getter and getData
                // read it.
                arguments = Bundle().apply { putString(RecommandMaterialPostFragment.TYPE, type) }
            }
    }

    override fun call(jumpUrl: String, url: String, location: String, id: String) {
        InvitePostDF().apply {
            this.url = url
            this.location = location
            qrcode = jumpUrl
            id_2 = id
        }.show(childFragmentManager, "invitePost")
    }
}
