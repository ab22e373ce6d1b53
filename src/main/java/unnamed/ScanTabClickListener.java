/*
 * Handles ScanFragment's scan-tab buttons. Kinds 0 to 3 move the fragment's tab ViewPager to a
 * page, and kind 4 runs the VIP access check and logs a MainEvent.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cf.jgpdf.modules.tabmine.VipPage;
import com.cf.jgpdf.modules.tabscan.ScanFragment;

import app.stats.MainEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ScanTabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kinds do not map to pages in order: kind 0 goes to page 0, kind 1 to page 3,
                // kind 2 to page 1 and kind 3 to page 2.
                final ViewPager viewPager = ScanFragment.getViewBinding((ScanFragment) this.host).tabScanViewpager;
                viewPager.setCurrentItem(0);
                return;
            }
            case 1: {
                final ViewPager viewPager = ScanFragment.getViewBinding((ScanFragment) this.host).tabScanViewpager;
                viewPager.setCurrentItem(3);
                return;
            }
            case 2: {
                final ViewPager viewPager = ScanFragment.getViewBinding((ScanFragment) this.host).tabScanViewpager;
                viewPager.setCurrentItem(1);
                return;
            }
            case 3: {
                final ViewPager viewPager = ScanFragment.getViewBinding((ScanFragment) this.host).tabScanViewpager;
                viewPager.setCurrentItem(2);
                return;
            }
            case 4: {
                // requireContext throws if the fragment is detached, so the VIP check only runs
                // with an attached fragment's context.
                final Context context = ((ScanFragment) this.host).requireContext();
                VipPage.checkVipAccess(context, 21);
                MainEvent.Companion.report((byte)1, (byte)99, (byte)0);
                return;
            }
            default: {
                // Any kind outside 0 to 4 throws a NullPointerException.
                throw null;
            }
        }
    }

    public ScanTabClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
