/*
 * Event object carrying the path of a file to install.
 */
package tv.solrozo.modules.main.mine

class InstallEvent(val filePath: String) {
}
