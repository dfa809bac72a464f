/* Stand-in for the renderer's lyrics parser (tv.solrozo.renderer.base.lyrics), part of
 * librenderer.so, which is outside code that cannot be had. LrcSong, KrcSong and JsonSong read the
 * lyrics file named at init when parse() is called:
 *   LRC   [mm:ss.xx]text, several time tags a line allowed; [key:value] lines are metadata;
 *   KRC   the text form: [start,duration]<offset,duration,0>word<...>word (times in ms), metadata
 *         as in LRC (an encrypted .krc is not read: it gives no lines);
 *   JSON  {"lyrics":[{"start":ms,"text":"..."}], other members are metadata} (as EditLyrics writes).
 * Each line becomes a Line (text, start, duration in ms); a line without its own duration lasts
 * until the next one, the last one until the song's duration. Metadata keeps its keys in order. */
#include <stdlib.h>
#include <string.h>
#include "json.h"
#include "lyrics.h"
#include "stub_runtime.h"

#define SLOT_PATH (STUB_SLOT_OWN + 10)
#define SLOT_SEGMENTATION (STUB_SLOT_OWN + 11)
#define SLOT_DURATION (STUB_SLOT_OWN + 12)
#define SLOT_FORMAT (STUB_SLOT_OWN + 13)
#define SLOT_LINES (STUB_SLOT_OWN + 14)
#define SLOT_METADATA (STUB_SLOT_OWN + 15)
#define LINE_CLASS "tv/solrozo/renderer/base/lyrics/Line"
#define METADATA_CLASS "tv/solrozo/renderer/base/lyrics/Metadata"
#define LYRICS(name) Java_tv_solrozo_renderer_base_lyrics_##name

typedef struct { Lyric *items; int count, cap; } Lyrics;

static void add_lyric(Lyrics *l, int start, int duration, const char *text, size_t len) {
    if (l->count == l->cap) {
        l->cap = l->cap ? l->cap * 2 : 32;
        l->items = realloc(l->items, sizeof(Lyric) * l->cap);
    }
    Lyric *y = &l->items[l->count++];
    y->start = start;
    y->duration = duration;
    y->order = l->count;
    y->text = strndup(text, len);
}

/* "mm:ss", "mm:ss.xx" or "mm:ss.xxx" (up to ']') in ms, or -1 */
static int parse_time(const char *s) {
    char *end;
    long min = strtol(s, &end, 10);
    if (end == s || *end != ':') return -1;
    const char *sec = end + 1;
    long secs = strtol(sec, &end, 10);
    if (end == sec) return -1;
    long ms = 0;
    if (*end == '.' || *end == ':') {
        const char *frac = end + 1;
        ms = strtol(frac, &end, 10);
        for (long digits = end - frac; digits < 3; digits++) ms *= 10;
        for (long digits = end - frac; digits > 3; digits--) ms /= 10;
    }
    return *end == ']' ? (int)((min * 60 + secs) * 1000 + ms) : -1;
}

/* one line of an LRC or KRC file */
static void parse_text_line(const char *line, size_t len, int krc, Lyrics *out, Json *metadata) {
    int times[16], ntimes = 0, duration = -1;
    const char *p = line, *end = line + len;
    while (p < end && *p == '[') {
        const char *close = memchr(p, ']', end - p);
        if (!close) break;
        int start, dur;
        int t = parse_time(p + 1);
        if (krc && sscanf(p, "[%d,%d]", &start, &dur) == 2) {
            t = start;
            duration = dur;
        }
        if (t >= 0 && ntimes < 16) times[ntimes++] = t;
        else if (t < 0 && ntimes == 0) { /* [key:value] */
            const char *colon = memchr(p, ':', close - p);
            if (colon) {
                char *key = strndup(p + 1, colon - p - 1), *value = strndup(colon + 1, close - colon - 1);
                json_set(metadata, key, json_string(value));
                free(key);
                free(value);
            }
        }
        p = close + 1;
    }
    if (ntimes == 0) return;
    char *text = malloc(end - p + 1), *o = text;
    for (; p < end; p++) { /* KRC word timings <offset,duration,0> are dropped */
        if (krc && *p == '<' && memchr(p, '>', end - p)) p = memchr(p, '>', end - p);
        else *o++ = *p;
    }
    for (int i = 0; i < ntimes; i++) add_lyric(out, times[i], duration, text, o - text);
    free(text);
}

static void parse_json(const char *text, Lyrics *out, Json *metadata) {
    Json *root = json_parse(text);
    for (int i = 0; root && root->type == JSON_OBJECT && i < root->count; i++) {
        Json *v = root->items[i];
        if (strcmp(root->keys[i], "lyrics") == 0 && v->type == JSON_ARRAY) {
            for (int j = 0; j < v->count; j++) {
                const char *s = json_str(v->items[j], "text", "");
                add_lyric(out, (int)json_num(v->items[j], "start", 0), -1, s, strlen(s));
            }
        } else if (v->type == JSON_STRING || v->type == JSON_NUMBER) {
            char *value = v->type == JSON_STRING ? strdup(v->str) : json_write(v);
            json_set(metadata, root->keys[i], json_string(value));
            free(value);
        }
    }
}

static int by_start(const void *a, const void *b) {
    const Lyric *x = a, *y = b;
    return x->start != y->start ? (x->start > y->start) - (x->start < y->start) : x->order - y->order;
}

static jobject init(JNIEnv *env, jobject self, char format, jstring path, jstring segmentation, jint duration) {
    stub_set_o(env, self, SLOT_PATH, path);
    stub_set_o(env, self, SLOT_SEGMENTATION, segmentation);
    stub_set_j(env, self, SLOT_DURATION, duration);
    stub_set_j(env, self, SLOT_FORMAT, format);
    return self;
}

JNIEXPORT jobject JNICALL LYRICS(LrcSong_init)(JNIEnv *env, jobject self, jstring path, jstring seg, jint duration, jint offset) { return init(env, self, 'l', path, seg, duration); }
JNIEXPORT jobject JNICALL LYRICS(KrcSong_init)(JNIEnv *env, jobject self, jstring path, jstring seg, jint duration, jint offset) { return init(env, self, 'k', path, seg, duration); }
JNIEXPORT jobject JNICALL LYRICS(JsonSong_init)(JNIEnv *env, jobject self, jstring path, jstring seg, jint duration, jint offset) { return init(env, self, 'j', path, seg, duration); }

int lyrics_read(const char *path, char format, int song_duration, Lyric **lines, Json *metadata) {
    char *text = json_read_file(path);
    if (text == NULL) return -1;
    Lyrics lyrics = { NULL, 0, 0 };
    Json tags = { JSON_OBJECT, 0, 0, NULL, 0, 0, NULL, NULL };
    if (metadata == NULL) metadata = &tags;
    const char *p = strncmp(text, "\xEF\xBB\xBF", 3) == 0 ? text + 3 : text;
    if (format == 'j') parse_json(p, &lyrics, metadata);
    else
        while (*p) {
            size_t len = strcspn(p, "\r\n");
            parse_text_line(p, len, format == 'k', &lyrics, metadata);
            p += len;
            p += strspn(p, "\r\n");
        }
    free(text);
    qsort(lyrics.items, lyrics.count, sizeof(Lyric), by_start);
    for (int i = 0; i < lyrics.count; i++) {
        Lyric *y = &lyrics.items[i];
        int next = i + 1 < lyrics.count ? lyrics.items[i + 1].start : song_duration;
        if (y->duration < 0) y->duration = next > y->start ? next - y->start : 0;
    }
    *lines = lyrics.items;
    return lyrics.count;
}

void lyrics_free(Lyric *lines, int count) {
    for (int i = 0; i < count; i++) free(lines[i].text);
    free(lines);
}

jobject lyrics_line(JNIEnv *env, const Lyric *y) {
    jobject line = stub_new(env, LINE_CLASS);
    jstring s = stub_string(env, y->text);
    stub_call(env, line, "setString", "(Ljava/lang/String;)V", s);
    stub_call(env, line, "setStart", "(I)V", y->start);
    stub_call(env, line, "setDuration", "(I)V", y->duration);
    (*env)->DeleteLocalRef(env, s);
    return line;
}

JNIEXPORT void JNICALL LYRICS(Song_parse)(JNIEnv *env, jobject self) {
    jobject jpath;
    stub_get_o(env, self, SLOT_PATH, &jpath);
    char *path = stub_utf(env, jpath);
    Json *metadata = json_new(JSON_OBJECT);
    Lyric *lyrics;
    int count = lyrics_read(path, (char)stub_get_j(env, self, SLOT_FORMAT), (int)stub_get_j(env, self, SLOT_DURATION), &lyrics, metadata);
    if (count < 0) {
        jclass error = (*env)->FindClass(env, "java/io/FileNotFoundException");
        (*env)->ThrowNew(env, error, path);
    } else {
        jobject lines[count > 0 ? count : 1];
        for (int i = 0; i < count; i++) lines[i] = lyrics_line(env, &lyrics[i]);
        lyrics_free(lyrics, count);
        stub_set_o(env, self, SLOT_LINES, stub_array(env, LINE_CLASS, lines, count));
        stub_set_o(env, self, SLOT_METADATA, json_wrap(env, METADATA_CLASS, metadata, NULL));
    }
    free(path);
}

JNIEXPORT jobjectArray JNICALL LYRICS(Song_getLines)(JNIEnv *env, jobject self) {
    jobject lines;
    return stub_get_o(env, self, SLOT_LINES, &lines) ? lines : stub_empty_array(env, LINE_CLASS);
}

JNIEXPORT jobject JNICALL LYRICS(Song_getMetadata)(JNIEnv *env, jobject self) {
    jobject meta;
    return stub_get_o(env, self, SLOT_METADATA, &meta) ? meta : json_wrap(env, METADATA_CLASS, json_new(JSON_OBJECT), NULL);
}

JNIEXPORT jstring JNICALL LYRICS(Song_getFilePath)(JNIEnv *env, jobject self) {
    jobject s;
    return stub_get_o(env, self, SLOT_PATH, &s) && s ? s : stub_string(env, "");
}

JNIEXPORT jstring JNICALL LYRICS(Song_getSegmentationFilePath)(JNIEnv *env, jobject self) {
    jobject s;
    return stub_get_o(env, self, SLOT_SEGMENTATION, &s) && s ? s : stub_string(env, "");
}

JNIEXPORT jint JNICALL LYRICS(Song_getDuration)(JNIEnv *env, jobject self) { return (jint)stub_get_j(env, self, SLOT_DURATION); }

/* Metadata: an object of strings */
static Json *metadata_of(JNIEnv *env, jobject self) {
    Json *v = json_of(env, self);
    if (v->type != JSON_OBJECT) *v = *json_new(JSON_OBJECT);
    return v;
}

static jstring metadata(JNIEnv *env, jobject self, const char *key) { return stub_string(env, json_str(metadata_of(env, self), key, "")); }

JNIEXPORT jobject JNICALL LYRICS(Metadata_init)(JNIEnv *env, jobject self) {
    metadata_of(env, self);
    return self;
}

JNIEXPORT jobjectArray JNICALL LYRICS(Metadata_getKeys)(JNIEnv *env, jobject self) {
    Json *v = metadata_of(env, self);
    jobject keys[v->count > 0 ? v->count : 1];
    for (int i = 0; i < v->count; i++) keys[i] = stub_string(env, v->keys[i]);
    return stub_array(env, "java/lang/String", keys, v->count);
}

JNIEXPORT jstring JNICALL LYRICS(Metadata_getTitle)(JNIEnv *env, jobject self) { return metadata(env, self, "ti"); }
JNIEXPORT jstring JNICALL LYRICS(Metadata_getArtist)(JNIEnv *env, jobject self) { return metadata(env, self, "ar"); }
JNIEXPORT jstring JNICALL LYRICS(Metadata_getAlbum)(JNIEnv *env, jobject self) { return metadata(env, self, "al"); }
JNIEXPORT jstring JNICALL LYRICS(Metadata_getBy)(JNIEnv *env, jobject self) { return metadata(env, self, "by"); }
JNIEXPORT jint JNICALL LYRICS(Metadata_getOffset)(JNIEnv *env, jobject self) { return (jint)json_num(metadata_of(env, self), "offset", 0); }

JNIEXPORT jstring JNICALL LYRICS(Metadata_getMetadata)(JNIEnv *env, jobject self, jstring key) {
    char *k = stub_utf(env, key);
    jstring s = metadata(env, self, k);
    free(k);
    return s;
}

JNIEXPORT void JNICALL LYRICS(Metadata_add)(JNIEnv *env, jobject self, jstring key, jstring value) {
    char *k = stub_utf(env, key), *v = stub_utf(env, value);
    json_set(metadata_of(env, self), k, json_string(v));
    free(k);
    free(v);
}
