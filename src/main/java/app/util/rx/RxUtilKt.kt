/*
 * Runs a block on the TaskExecutor pool and hands its result to an optional callback on the
 * Android main thread.
 */
package app.util.rx

import app.base.task.TaskExecutor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

fun <T: Any> runInBackground(block: () -> T, onResult: ((T) -> Unit)?): Disposable {
    // Errors from the block are only printed and never reach onResult. Disposing the returned
    // Disposable stops the delivery.
    return Flowable.fromCallable(Callable { block() })
        .subscribeOn(Schedulers.from(TaskExecutor.executor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { onResult?.invoke(it) }, Consumer<Throwable> { it.printStackTrace() })
}
