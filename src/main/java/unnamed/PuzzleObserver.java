/*
 * Two LiveData observers on a PuzzleFragment, chosen by id. Id 0 takes watermark text and marks
 * the puzzle as having unsaved changes. It then queues a background task on every canvas view's
 * delegate to apply the text, and sets the view model's watermark flag to whether the text is
 * non-blank. Id 1 writes a page index string into the page index label. Other ids throw
 * NullPointerException.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.puzzle.layer.PuzzleLayoutTask;
import app.puzzle.ui.PuzzleCanvasManager;

import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView;
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateFly4;
import com.cf.jgpdf.modules.puzzle.core.CanvasViewDelegateWatermark1;
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment;

import kotlin.text.StringsKt;

public final class PuzzleObserver<T> implements Observer {
    public final int $id;
    public final Object $target;

    public PuzzleObserver(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0: {
                String mark = (String) obj;
                ((PuzzleFragment) this.$target).viewModel.getHasUnsavedChanges().set(true);
                PuzzleCanvasManager manager = ((PuzzleFragment) this.$target).delegate;
                SparseArray<CanvasBitmapView> canvasViews = manager.getCanvasViews();
                int size = canvasViews.size();
                for (int i = 0; i < size; i++) {
                    canvasViews.keyAt(i);
                    PuzzleLayoutTask delegate = canvasViews.valueAt(i).getDelegate();
                    // Each canvas gets its own task built around its own delegate and the same
                    // text.
                    delegate.runInBackground(new CanvasViewDelegateWatermark1(delegate, mark), CanvasViewDelegateFly4.INSTANCE);
                }
                // isBlank treats whitespace-only text like empty text, so a mark of two spaces
                // sets the flag to false.
                if (!StringsKt.isBlank(mark)) {
                    ((PuzzleFragment) this.$target).viewModel.watermark.set(true);
                } else {
                    ((PuzzleFragment) this.$target).viewModel.watermark.set(false);
                }
                return;
            }
            case 1: {
                String pageIndex = (String) obj;
                TextView puzzlePageIndex = ((PuzzleFragment) this.$target).binding.puzzlePageIndex;
                puzzlePageIndex.setText(pageIndex);
                return;
            }
            default:
                throw null;
        }
    }
}
