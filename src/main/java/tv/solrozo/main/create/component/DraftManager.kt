package tv.solrozo.main.create.component

import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.mv.model.MVWork

val Work.draftType: DraftType
    get() {
        return when (type) {
            // An MV-typed work must be an MVWork or this cast throws; recite MVs map to their own
            // draft type.
            WorkType.MV -> (this as MVWork).run {
                if (isRecite()) DraftType.Recite else DraftType.MV
            }
            WorkType.VLog -> DraftType.VLog
        }
    }
