/*
 * Implements PdfMarker, declaring no members of its own; it takes a ResultViewModel at
 * construction.
 */
package resultpage.listeners

import app.pdf.listener.PdfMarker
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel

class ResultTaskCallbackB(model: ResultViewModel) : PdfMarker
