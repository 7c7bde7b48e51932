// Stand-in for SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize.bean), which no registry serves: the
// platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
