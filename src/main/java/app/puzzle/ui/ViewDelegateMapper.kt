/*
 * Maps each canvas view, cast to CanvasBitmapView, to an observable running PuzzleNameCallable on
 * its delegate on the single scheduler; other types fail the cast.
 */
package app.puzzle.ui

import app.puzzle.layer.PuzzleNameCallable
import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

object ViewDelegateMapper : Function<Any?, ObservableSource<String?>> {
    override fun apply(canvasView: Any): ObservableSource<String?> =
        Observable.fromCallable(PuzzleNameCallable((canvasView as CanvasBitmapView).delegate))
            .subscribeOn(Schedulers.single())
}
