/*
 * Progress snapshot of one upload: amount completed so far out of target.
 */
package tv.solrozo.main.base.component

class UploadProgress(val complete:Long,val target:Long) {
}
