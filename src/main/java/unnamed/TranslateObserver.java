package unnamed;

import androidx.lifecycle.Observer;

import com.cf.jgpdf.modules.translate.ui.TranslateFragment;

/**
 * Copies translation LiveData into the fragment's text views. Id 0 (the source content) writes the
 * source text view and id 1 (the result) the translation view. Other ids throw
 * NullPointerException.
 */
public final class TranslateObserver implements Observer<Object> {
    public final int $id;
    public final Object $target;

    public TranslateObserver(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0: {
                String text = (String) obj;
                ((TranslateFragment) this.$target).getBinding().translateSrcContent.setText(text);
                return;
            }
            case 1: {
                String text = (String) obj;
                ((TranslateFragment) this.$target).getBinding().translateDestContent.setText(text);
                return;
            }
            default:
                throw null;
        }
    }
}
