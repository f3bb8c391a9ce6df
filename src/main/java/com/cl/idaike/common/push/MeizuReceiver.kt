package com.cl.idaike.common.push

import org.android.agoo.mezu.MeizuPushReceiver

/**
 *
 *魅族 消息
 */
class MeizuReceiver() : MeizuPushReceiver() {
}
