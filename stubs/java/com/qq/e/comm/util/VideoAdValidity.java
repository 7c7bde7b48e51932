// Stand-in for VideoAdValidity of the Tencent GDT ad SDK (com.qq.e.comm.util), which no registry serves.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID,
    SHOWED,
    OVERDUE,
    NONE_CACHE
}
