/*
 * Share buttons of a PosterInviteDialog. Each id first reports a VipFreeEvent with its own second
 * code, then sends the dialog's poster image to one destination. Ids 0 and 1 share it as an image
 * through WXApi to Friend and Moment. Id 2 uses UrlShare2QQ and id 3 uses ArchiveShare2Generic,
 * both with the dialog's context. Other ids throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.share.action.ArchiveShare2Generic;
import app.share.action.UrlShare2QQ;
import app.stats.VipFreeEvent;
import app.wxapi.share.WXShareData;

import com.cf.jgpdf.modules.invitevip.dialog.PosterInviteDialog;
import com.cf.jgpdf.wxapi.WXApi;
import com.cf.jgpdf.wxapi.share.WXShareTo;
import com.cf.jgpdf.wxapi.share.WXShareType;

public final class PosterInviteClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $target;

    public PosterInviteClickListener(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0: {
                // The event is reported before sharing, so it is sent even if the share then
                // fails.
                VipFreeEvent.Companion.reportVipFree((byte) 3, (byte) 1, (byte) 0, 0);
                // Apart from its two empty constructor strings, only the image path is set on the
                // share data.
                WXShareData data = new WXShareData("", "");
                data.setImagePath(((PosterInviteDialog) this.$target).getPoster());
                // Ids 0 and 1 differ only in the event code and the WXShareTo target.
                WXApi.getInstance().share(WXShareType.IMAGE, WXShareTo.Friend, data, null);
                return;
            }
            case 1: {
                VipFreeEvent.Companion.reportVipFree((byte) 3, (byte) 2, (byte) 0, 0);
                WXShareData data = new WXShareData("", "");
                data.setImagePath(((PosterInviteDialog) this.$target).getPoster());
                WXApi.getInstance().share(WXShareType.IMAGE, WXShareTo.Moment, data, null);
                return;
            }
            case 2: {
                VipFreeEvent.Companion.reportVipFree((byte) 3, (byte) 3, (byte) 0, 0);
                UrlShare2QQ qq = new UrlShare2QQ();
                Context context = ((PosterInviteDialog) this.$target).getContext();
                qq.share(context, ((PosterInviteDialog) this.$target).getPoster());
                return;
            }
            case 3: {
                VipFreeEvent.Companion.reportVipFree((byte) 3, (byte) 4, (byte) 0, 0);
                ArchiveShare2Generic share = new ArchiveShare2Generic();
                Context context = ((PosterInviteDialog) this.$target).getContext();
                share.share(context, ((PosterInviteDialog) this.$target).getPoster());
                return;
            }
            default:
                throw null;
        }
    }
}
