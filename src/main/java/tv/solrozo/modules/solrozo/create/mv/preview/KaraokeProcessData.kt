/*
 * Immutable pairing of a karaoke processing state with a progress value.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.modules.solrozo.create.mv.utils.KaraokeProcessState

class KaraokeProcessData(
    val state: KaraokeProcessState,
    val progress: Double
)
