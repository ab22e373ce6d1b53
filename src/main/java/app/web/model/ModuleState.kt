/*
 * Mutable holder for a source code, URL and title, with source starting at zero.
 */
package app.web.model

public class ModuleState {

    public var source: Int? = 0

    public var url: String? = null

    public var title: String? = null
}
