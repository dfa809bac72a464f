/*
 * Parameterless callback; implementors decide what onLoad does.
 */
package tv.solrozo.libraries.ui.photoview;

public interface OnLoadListener {
  void onLoad();
}
