package app.base.main.share.handler

import app.share.action.ArchiveShare2Android

/**
 * The archive screen's "more" action: the selected page through the system share sheet.
 */
class ShareToMoreHandler : ArchiveShare2Android()
