/*
 * Describes a page as a pixel width and height at a given dpi. Preset sizes at 300 dpi are each
 * built lazily on first access.
 */
package com.cf.jgpdf.common

data class PaperModel(
    val width: Int,
    val height: Int,
    val dpi: Int
) {
    /**
     * At 300 dpi, 2480 px is 2480 / 300 ≈ 8.27 inches. A3 and A4 are taller than wide, while A5,
     * B3, B4 and B5 are wider than tall, and each Vertical variant swaps width and height.
     */
    object D300 {
        val A3: PaperModel by lazy { PaperModel(3508, 4961, 300) }
        val A4: PaperModel by lazy { PaperModel(2480, 3508, 300) }
        val A5: PaperModel by lazy { PaperModel(2480, 1748, 300) }
        val A5Vertical: PaperModel by lazy { PaperModel(1748, 2480, 300) }
        val B3: PaperModel by lazy { PaperModel(5906, 4169, 300) }
        val B3Vertical: PaperModel by lazy { PaperModel(4169, 5906, 300) }
        val B4: PaperModel by lazy { PaperModel(4169, 2953, 300) }
        val B4Vertical: PaperModel by lazy { PaperModel(2953, 4169, 300) }
        val B5: PaperModel by lazy { PaperModel(2953, 2079, 300) }
        val B5Vertical: PaperModel by lazy { PaperModel(2079, 2953, 300) }
    }
}
