package core.common.ui.widget.sheet

import android.content.Context
import app.config.action.dialog.sheet.ActionDialogBuilder

/**
 * The share sheet: the share targets as a grid of actions under the share title.
 */
class ShareSheetBuilder(context: Context) : ActionDialogBuilder(context)
