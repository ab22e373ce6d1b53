package app.puzzle.layer.watermark

/**
 * Empty abstract base type; TextWatermark extends it.
 */
abstract class WatermarkBase
