/*
 * RxJava identity function that returns the same object array unchanged.
 */
package app.ocr.recognize

import io.reactivex.functions.Function

object ObjectArrayIdentity : Function<Array<Any?>, Array<Any?>> {
    override fun apply(data: Array<Any?>): Array<Any?> {
        return data
    }
}
