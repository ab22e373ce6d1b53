/*
 * Empty marker interface with no members to implement.
 */
package app.pdf.listener

interface PdfMarker {
}
