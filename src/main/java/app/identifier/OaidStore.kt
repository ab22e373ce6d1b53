/*
 * Reads the value stored under "imei_over_10", defaulting to an empty string.
 */
package app.identifier

import base.storage.KeyValueStore

object OaidStore {

    fun loadOaid(): String {
        return KeyValueStore.getInstance().getString("imei_over_10", "")
    }
}
