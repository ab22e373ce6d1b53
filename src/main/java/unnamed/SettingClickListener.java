/*
 * Handles SettingActivity's buttons. Kind 0 finishes the activity, and kind 1 opens AboutActivity
 * with an explicit Intent. Kind 2 runs ClearCacheAction through an RxJava Observable and reports a
 * MainEvent. The outcome goes to CacheClearedConsumer, which is built with the activity's
 * SettingViewModel so it can reach the view model when the result arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cf.jgpdf.modules.setting.AboutActivity;
import com.cf.jgpdf.modules.setting.SettingActivity;
import com.cf.jgpdf.modules.setting.viewmodel.SettingViewModel;

import app.setting.cache.CacheClearedConsumer;
import app.setting.cache.ClearCacheAction;
import app.stats.MainEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Kinds other than 0 to 2 throw a NullPointerException.
                    throw null;
                } else {
                    // The view model is handed to the consumer up front, and observeOn delivers
                    // its result on the main thread.
                    SettingViewModel model = ((SettingActivity) host).getViewModel();
                    // clear the cache off the main thread and report back on the main thread
                    Observable.create(ClearCacheAction.INSTANCE).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CacheClearedConsumer(model));
                    // subscribe returns without waiting for the io scheduler, so this event is
                    // reported before the clearing finishes.
                    MainEvent.Companion.report((byte) 3, (byte) 9, (byte) 1);
                }
            } else {
                Context context = ((SettingActivity) host);
                // Throws if host is null, before the Intent is built.
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, AboutActivity.class);
                context.startActivity(intent);
            }
        } else {
            ((SettingActivity) host).finish();
        }
    }

    public SettingClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
