package com.cl.idaike.common.push;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * Meizu Push Receiver
 */
public class MeizuTestReceiver extends MeizuPushReceiver {

}
