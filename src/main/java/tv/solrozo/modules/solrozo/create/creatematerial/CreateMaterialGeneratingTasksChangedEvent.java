/*
 * Empty class with no fields or methods; any meaning rests on its type alone.
 */
package tv.solrozo.modules.solrozo.create.creatematerial;

public final class CreateMaterialGeneratingTasksChangedEvent {
}
