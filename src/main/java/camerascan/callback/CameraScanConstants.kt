/*
 * Declares an empty class that has no members or behaviour.
 */
package camerascan.callback

class CameraScanConstants {
}
