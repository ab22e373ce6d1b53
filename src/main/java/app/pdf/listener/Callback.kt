/*
 * Receives the outcome of an asynchronous operation, wrapped in a Result2.
 */
package app.pdf.listener

import app.pdf.result.Result2

interface Callback<T> {
    fun onResult(result: Result2<T>)
}
