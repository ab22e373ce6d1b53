package app.archive.loader

// The first two arguments are not used
class SimpleRenameTask(ignoredFirst: String?, ignoredSecond: String?, fileId: String, newName: String) :
    RenameTask(fileId, newName = newName)
