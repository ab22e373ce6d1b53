/*
 * Key-value data built by handing baseModel to the PuzzleKVData constructor.
 */
package app.puzzle.layer.model

import com.cf.jgpdf.modules.puzzle.core.model.PuzzleKVData
import com.cf.jgpdf.modules.puzzle.core.model.PuzzleModel

class LayerKVData(puzzleModel: PuzzleModel?, baseModel: PuzzleModel?): PuzzleKVData(baseModel)
