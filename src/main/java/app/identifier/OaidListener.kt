/*
 * Saves the supplier's oaid under the key "imei_over_10" only when support is reported and a
 * supplier is given.
 */
package app.identifier

import base.storage.KeyValueStore
import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.supplier.IdSupplier

object OaidListener : IIdentifierListener {

    override fun OnSupport(b: Boolean, iIdentifier: IdSupplier?) {
        if (b && iIdentifier != null) {
            val localKv = KeyValueStore.getInstance()
            localKv.store.putString(localKv.buildKey("imei_over_10"), iIdentifier.oaid)

            // The supplier is shut down only after its oaid has been read.
            iIdentifier.shutDown()
        }
    }
}
