/*
 * Result holder pairing a success flag with optional data, an error message and a code; equality,
 * hashing and toString all cover the same four fields, so equal results hash alike.
 */
package app.pdf.result

class Result2<T>(val success: Boolean, val data: T?, val error: String, val errorCode: Int) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other is Result2<*>)
                success == other.success &&
                        data == other.data &&
                        error == other.error &&
                        errorCode == other.errorCode
            else false
        }
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier; null data contributes 0.
        var result = if (success) 1 else 0
        result = 31 * result + (data?.hashCode()?:0)
        result = 31 * result + error.hashCode()
        result = 31 * result + errorCode
        return result
    }

    override fun toString(): String {
        return "Result(isSuccess=$success, data=$data, error=$error, errorCode=$errorCode)"
    }

}
