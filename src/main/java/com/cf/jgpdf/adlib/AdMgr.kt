/*
 * Holds one lazily created AdMgr instance, with synchronized initialization; log discards its
 * arguments.
 */
package com.cf.jgpdf.adlib

class AdMgr {
    companion object {
        val ins by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdMgr() }

        fun log(tag:String,msg:String){
            if (ins==null )
                throw   NullPointerException()
        }
    }
}
