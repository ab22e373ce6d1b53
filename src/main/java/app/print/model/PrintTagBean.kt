/*
 * Gson-mapped print tag whose id and name default to empty strings.
 */
package app.print.model

import com.google.gson.annotations.SerializedName

class PrintTagBean {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String = ""
}
