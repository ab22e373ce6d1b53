/*
 * Click handler for an InviteFragment with kinds 0 to 6, which show invite dialogs, copy the
 * exchange code or share the invite. Every kind except kind 2, the rules dialog, first requires
 * checkLogin() to return true and otherwise stops silently. A kind reports a VipFreeEvent carrying
 * the invite friend count once its login and bitmap checks pass; kind 6 reports before its bitmap
 * check instead. Kinds 0, 1 and 6 depend on the view model's QR code bitmap, and kind 5 also needs
 * codeButtonText to be set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.invitevip.dialog.ActivityRuleDialog;
import com.cf.jgpdf.modules.invitevip.dialog.PosterInviteDialog;
import com.cf.jgpdf.modules.invitevip.dialog.QRCodeInviteDialog;
import com.cf.jgpdf.modules.invitevip.invitehome.InviteFragment;
import com.cf.jgpdf.modules.invitevip.invitehome.share.ShareDataFactory;
import com.cf.jgpdf.modules.invitevip.viewmode.InviteVM;
import com.cf.jgpdf.modules.invitevip.viewmode.InviteVmShare2MomentCallback;
import com.cf.jgpdf.share.model.ActionName;

import app.base.task.TaskExecutor;
import app.util.ToastUtil;
import core.common.ui.widget.sheet.ShareSheetBuilder;
import app.invite.home.share.InviteFriendShare;
import app.invite.home.share.QrCodeCallable;
import app.invite.home.share.QrCodeConsumer;
import app.invite.home.share.InviteShareActionListener;
import app.invite.home.share.ShareErrorConsumer;
import app.share.model.ActionModel;
import app.stats.VipFreeEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InviteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public InviteClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Not logged in, or no QR bitmap yet, means nothing is shown and nothing is
                // reported.
                if (((InviteFragment) this.target).checkLogin()) {
                    Bitmap qrBmp = ((InviteFragment) this.target).getViewMode().getQrCodeBitmap();
                    if (qrBmp != null) {
                        VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 5, (byte) 0, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                        QRCodeInviteDialog.Companion companion = QRCodeInviteDialog.Companion;
                        Context requireContext = ((InviteFragment) this.target).requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                        if (companion != null) {
                            Intrinsics.checkParameterIsNotNull(requireContext, "context");
                            Intrinsics.checkParameterIsNotNull(qrBmp, "qrCodeBitmap");
                            // Opens the QR code dialog with the current bitmap. The event above is
                            // reported only on this path.
                            new QRCodeInviteDialog(requireContext, qrBmp).show();
                            return;
                        }
                        throw null;
                    }
                    return;
                }
                return;
            // Same flow as kind 0, but it opens PosterInviteDialog with the QR bitmap and reports
            // a different event value.
            case 1:
                if (((InviteFragment) this.target).checkLogin()) {
                    Bitmap qrBmp2 = ((InviteFragment) this.target).getViewMode().getQrCodeBitmap();
                    if (qrBmp2 != null) {
                        VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 4, (byte) 0, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                        PosterInviteDialog.Companion companion2 = PosterInviteDialog.Companion;
                        Context requireContext2 = ((InviteFragment) this.target).requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
                        if (companion2 != null) {
                            Intrinsics.checkParameterIsNotNull(requireContext2, "context");
                            Intrinsics.checkParameterIsNotNull(qrBmp2, "qrCodeBmp");
                            new PosterInviteDialog(requireContext2, qrBmp2).show();
                            return;
                        }
                        throw null;
                    }
                    return;
                }
                return;
            // Kind 2 skips the login check, so the event is reported and the rules dialog opens
            // even for logged-out users.
            case 2:
                VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 7, (byte) 0, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                InviteFragment inviteFragment = (InviteFragment) this.target;
                Context requireContext3 = inviteFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext3, "requireContext()");
                Intrinsics.checkParameterIsNotNull(requireContext3, "context");
                new ActivityRuleDialog(requireContext3).show();
                return;
            // Kinds 3 and 4 are identical: after login they report the same event values and copy
            // the exchange code.
            case 3:
                if (((InviteFragment) this.target).checkLogin()) {
                    VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 2, (byte) 0, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                    ((InviteFragment) this.target).copyExchangeCode();
                    return;
                }
                return;
            // Same as kind 3.
            case 4:
                if (((InviteFragment) this.target).checkLogin()) {
                    VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 2, (byte) 0, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                    ((InviteFragment) this.target).copyExchangeCode();
                    return;
                }
                return;
            // Kind 5 builds an InviteFriendShare from the exchange code and the QR bitmap, then
            // shows a non-cancelable share sheet listing the share's actions.
            case 5:
                if (((InviteFragment) this.target).checkLogin()) {
                    VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 3, (byte) 0, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                    InviteFragment inviteFragment2 = (InviteFragment) this.target;
                    Context requireContext4 = inviteFragment2.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext4, "requireContext()");
                    InviteFriendShare.ShareBuilder shareBuilder = new InviteFriendShare.ShareBuilder(requireContext4);
                    Object code = inviteFragment2.getViewMode().codeButtonText.get();
                    // The exchange code (codeButtonText) must be set before sharing, and null throws a
                    // NullPointerException.
                    if (code != null) {
                        Intrinsics.checkExpressionValueIsNotNull(code, "viewMode.codeButtonText.get()!!");
                        String str = (String) code;
                        Intrinsics.checkParameterIsNotNull(str, "code");
                        shareBuilder.share.setCode(str);
                        Bitmap qrBmp3 = inviteFragment2.getViewMode().getQrCodeBitmap();
                        // The bitmap is stored even when null, because this kind does not check
                        // it.
                        shareBuilder.share.setShareBitmap(qrBmp3);
                        // Adds four share actions; the sheet then lists whatever getShareActions()
                        // returns.
                        shareBuilder.addAction(ActionName.SHARE_BY_WECHAT);
                        shareBuilder.addAction(ActionName.SHARE_BY_FRIEND);
                        shareBuilder.addAction(ActionName.SHARE_BY_QQ);
                        shareBuilder.addAction(ActionName.SHARE_BY_ANDROID);
                        // If the share has no actions, the IllegalStateException below
                        // is thrown instead of showing the sheet.
                        if (!shareBuilder.share.getShareActions().isEmpty()) {
                            InviteFriendShare inviteFriendShare = shareBuilder.share;
                            Context context2 = inviteFriendShare.getContext();
                            ShareSheetBuilder sheetBuilder = new ShareSheetBuilder(context2);
                            String title = inviteFriendShare.getShareTitle();
                            Intrinsics.checkParameterIsNotNull(title, "title");
                            sheetBuilder.title = title;
                            sheetBuilder.cancelable = false;
                            // The sheet reports to an InviteShareActionListener built around this
                            // share.
                            InviteShareActionListener observer = new InviteShareActionListener(inviteFriendShare);
                            Intrinsics.checkParameterIsNotNull(observer, "listener");
                            sheetBuilder.listener = observer;
                            // For each action, a null label becomes "" and a null raw resource id
                            // becomes 0. The same label string is passed as both text arguments of
                            // addItem.
                            for (ActionModel action : inviteFriendShare.getShareActions()) {
                                String str2 = action.getLabel();
                                String str3 = "";
                                if (str2 == null) {
                                    str2 = str3;
                                }
                                String str4 = action.getLabel();
                                if (str4 != null) {
                                    str3 = str4;
                                }
                                Integer resId = action.getRawResId();
                                sheetBuilder.addItem(str2, str3, resId != null ? resId.intValue() : 0);
                            }
                            // Showing the sheet returns before the exception below is reached.
                            sheetBuilder.build().show();
                            return;
                        }
                        throw new IllegalStateException("You must add at least one Action");
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            case 6:
                // Kind 6 reports its event before checking the bitmap. A missing bitmap is
                // therefore reported and then only produces a failure toast.
                if (((InviteFragment) this.target).checkLogin()) {
                    VipFreeEvent.Companion.reportVipFree((byte) 1, (byte) 6, (byte) 2, Integer.valueOf(((InviteFragment) this.target).getViewMode().getInviteFrdCount()));
                    InviteFragment inviteFragment3 = (InviteFragment) this.target;
                    Bitmap qrBmp4 = inviteFragment3.getViewMode().getQrCodeBitmap();
                    if (qrBmp4 != null) {
                        // The loading view is shown before the moment share data is built.
                        inviteFragment3.getLoading().show();
                        InviteVM viewModel = inviteFragment3.getViewMode();
                        InviteVmShare2MomentCallback callBack = new InviteVmShare2MomentCallback(viewModel);
                        Intrinsics.checkParameterIsNotNull(qrBmp4, "qrCodeBitmap");
                        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
                        // Builds the moment share data off the main thread and delivers it on the main thread.
                        new ShareDataFactory().shareQrCodeToWxMoment(qrBmp4, callBack);
                    } else {
                        // With no QR bitmap, the click shows invite_poster_create_failed as a
                        // toast and never shows the loading view.
                        String string = inviteFragment3.getString(R.string.invite_poster_create_failed);
                        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.invite_poster_create_failed)");
                        ToastUtil.show(string);
                        return;
                    }
                    return;
                }
                return;
            // Any kind outside 0 to 6 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
