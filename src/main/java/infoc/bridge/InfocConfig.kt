package infoc.bridge

/**
 * What the app tells the reporting SDK about itself (AppLauncher sets InfocConfigImpl).
 */
interface InfocConfig {

    /**
     * Whether this process hosts InfocService, and so reports for the others.
     */
    fun isServiceProcess(): Boolean

    /**
     * Debug reporting: loud failures and the debug report server.
     */
    fun isDebug(): Boolean = false
}
