package app.web.model

public class ModuleState {

    /**
     * Starts at zero but may be set to null, so readers must handle null.
     */
    public var status: Int? = 0

    public var label: String? = null

    public var path: String? = null
}
