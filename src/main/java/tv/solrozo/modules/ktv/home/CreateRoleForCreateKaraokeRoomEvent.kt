/*
 * Posted when the user has no icon, carrying the song id and recording path.
 */
package tv.solrozo.modules.ktv.home

class CreateRoleForCreateKaraokeRoomEvent(val songId: Int, val kgRecordFilePath: String)
