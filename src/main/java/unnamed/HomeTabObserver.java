/*
 * Observes Integer LiveData values for HomeTabController. Kind 0 shows the home tab strip and the
 * line above it for any value except 0, including null, and hides both for 0. Kind 1 forwards each
 * value to selectTab as the tab index.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.lifecycle.Observer;

import app.home.tabs.HomeTabController;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabObserver implements Observer {
    public final int kind;
    public final Object host;

    @Override
    public final void onChanged(Object object) {
        if (kind != 0) {
            if (kind != 1) {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            } else {
                Integer tabIndex = (Integer)object;
                HomeTabController controller = (HomeTabController) host;
                // A null index makes this check throw, so selectTab never receives null.
                Intrinsics.checkExpressionValueIsNotNull(tabIndex, "tabIndex");
                controller.selectTab(tabIndex);
            }
        } else {
            Integer integer = (Integer)object;
            // the tab bar is hidden on the first page only
            if (integer == null || integer != 0) {
                HorizontalScrollView horizontalScrollView = ((HomeTabController) host).getMainBinding().homeTabLayout;
                Intrinsics.checkExpressionValueIsNotNull(horizontalScrollView, "mainBinding.homeTabLayout");
                horizontalScrollView.setVisibility(View.VISIBLE);
                View view = ((HomeTabController) host).getMainBinding().homeTabTopLine;
                Intrinsics.checkExpressionValueIsNotNull(view, "mainBinding.homeTabTopLine");
                view.setVisibility(View.VISIBLE);
            } else {
                HorizontalScrollView horizontalScrollView = ((HomeTabController) host).getMainBinding().homeTabLayout;
                Intrinsics.checkExpressionValueIsNotNull(horizontalScrollView, "mainBinding.homeTabLayout");
                // GONE rather than INVISIBLE also frees the layout space of both views.
                horizontalScrollView.setVisibility(View.GONE);
                View view = ((HomeTabController) host).getMainBinding().homeTabTopLine;
                Intrinsics.checkExpressionValueIsNotNull(view, "mainBinding.homeTabTopLine");
                view.setVisibility(View.GONE);
            }
        }
    }

    public HomeTabObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
