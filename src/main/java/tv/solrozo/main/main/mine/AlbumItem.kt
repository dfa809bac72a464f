/*
 * Pairs a possibly-null photo response item with its date string.
 */
package tv.solrozo.main.main.mine

class AlbumItem {
    val data: GetMyPhotoResponseItem?
    val date: String
    constructor(data: GetMyPhotoResponseItem?, date: String){
        this.data = data
        this.date = date
    }
}
