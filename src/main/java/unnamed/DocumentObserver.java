/*
 * Keeps a DocumentFragment's list UI in step with two boolean LiveData values, chosen by id. For
 * id 0 the value is the selection mode. Leaving that mode clears the view model's selection,
 * resets item check flags and refreshes the operation list. It then sets the document list again
 * so its observers run, and the adapter and select icon take the new mode. Id 1 mirrors a boolean
 * onto the sort icon's selected state, and other ids throw NullPointerException.
 */
package unnamed;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.cf.jgpdf.modules.docedit.DocumentFragment;
import com.cf.jgpdf.modules.docedit.adapter.DocumentAdapter;
import com.cf.jgpdf.modules.docedit.bean.DocumentBean;
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel;

import java.util.ArrayList;
import java.util.Collection;

public final class DocumentObserver<T> implements Observer {
    public final int $id;
    public final Object $target;

    public DocumentObserver(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0: {
                Boolean selectMode = (Boolean) obj;
                // Cleanup runs only when select mode turns off; entering it just switches the
                // adapter below.
                if (!selectMode) {
                    DocumentViewModel model = ((DocumentFragment) this.$target).getDocViewModel();
                    ArrayList<DocumentBean> selectedList = model.getSelectDocList().getValue();
                    if (selectedList != null) {
                        selectedList.clear();
                    }
                    Object documents = model.getDocumentList().getValue();
                    int size = ((Collection) documents).size();
                    for (int i = 0; i < size; i++) {
                        if (i > 0) {
                            Object item = ((ArrayList) model.getDocumentList().getValue()).get(i);
                            ((DocumentBean) item).setCheck(false);
                        }
                    }
                    model.refreshOperateList();
                    Object value = model.getDocumentList().getValue();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ArrayList list = (ArrayList) value;
                    // Setting the same list object again still makes LiveData notify its
                    // observers, so list observers see the cleared check flags.
                    model.getDocumentList().setValue(list);
                    model.updateSelectedText();
                }
                DocumentAdapter adapter = ((DocumentFragment) this.$target).getAdapter();
                adapter.setSelectionMode(selectMode);
                // Every row is rebound so each picks up the new selection mode.
                adapter.notifyDataSetChanged();
                ImageView imgTxtSelect = ((DocumentFragment) this.$target).getBinding().imgTxtSelect;
                imgTxtSelect.setSelected(selectMode);
                return;
            }
            case 1: {
                Boolean selected = (Boolean) obj;
                ImageView imgSort = ((DocumentFragment) this.$target).getBinding().imgSort;
                imgSort.setSelected(selected);
                return;
            }
            default:
                throw null;
        }
    }
}
