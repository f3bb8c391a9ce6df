// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize.bean), which no registry here serves. Plain
// stand-in: the Umeng WeChat sign-in service is not rebuilt. Only the platform this project uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
