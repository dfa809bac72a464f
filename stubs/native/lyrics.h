/* Stand-in for the renderer's lyrics parser: see lyrics.c. */
#ifndef STUB_LYRICS_H
#define STUB_LYRICS_H

#include <jni.h>
#include "json.h"

typedef struct { int start, duration, order; char *text; } Lyric;

/* the lines of the lyrics file at path (format 'l' LRC, 'k' KRC, 'j' JSON), by start, each with its
 * duration in ms; metadata (an object, or NULL) gets the file's tags. -1 when the file can't be read. */
int lyrics_read(const char *path, char format, int song_duration, Lyric **lines, Json *metadata);
void lyrics_free(Lyric *lines, int count);
/* a new base.lyrics.Line of y */
jobject lyrics_line(JNIEnv *env, const Lyric *y);

#endif
