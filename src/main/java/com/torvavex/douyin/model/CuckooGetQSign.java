package com.torvavex.douyin.model;

/**
 * The Tencent IM user signature (api/tools/qcloudsig).
 */
public class CuckooGetQSign {

    private String sig;

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
