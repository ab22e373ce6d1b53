/*
 * Declares the puzzle event table; callers add fields through BaseEvent.
 */
package app.stats

class PuzzleEvent : BaseEvent("scanking_app_puzzle")
