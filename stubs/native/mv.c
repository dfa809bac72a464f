/* Stand-in for the renderer's MV engine (tv.solrozo.renderer.renderer.mv with its RenderContext and
 * TemplatePreviewer), part of librenderer.so, which is outside code that cannot be had. It draws
 * nothing; it lays out what the editor reads back, at MV_FRAME_RATE:
 *   updateUserConfig(config): the MV lines are the non-blank lines of the song config's lyrics file
 *     that start in its [start, end) (end -1: to the song's end);
 *   updateUserConfig(config, true) and createMainLayerStrategy: the main layer gets one segment a
 *     line (a free-style MV, or one without lines, one segment for the whole span), from the line's
 *     start to the next line's start (the first one from the span's start, the last one to its end),
 *     with the config's segment of the same index;
 *   a segment's sections are its files in order: a video lasts its duration (or end - start), the
 *     photos share what the videos leave; leftFrameCount is what no section covers;
 *   the previewer and the render strategy count frames over these segments (the watermark starts
 *     after the last one). */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "lyrics.h"
#include "stub_runtime.h"

#define MV_FRAME_RATE 30.0
#define SLOT_USER_CONFIG (STUB_SLOT_OWN + 20)
#define SLOT_MV_LINES (STUB_SLOT_OWN + 21)
#define SLOT_SEGMENTS (STUB_SLOT_OWN + 22)
#define SLOT_SECTIONS (STUB_SLOT_OWN + 23)
#define SLOT_PREVIEWER (STUB_SLOT_OWN + 24)
#define SLOT_CONTEXT (STUB_SLOT_OWN + 25)

#define PKG "tv/solrozo/renderer/renderer/mv/"
#define MV(name) Java_tv_solrozo_renderer_renderer_mv_##name
#define CORE(name) Java_tv_solrozo_renderer_base_core_##name

static int frames(double ms) { return (int)lround(ms * MV_FRAME_RATE / 1000); }

static jobject get(JNIEnv *env, jobject obj, const char *name, const char *type) {
    char sig[160];
    snprintf(sig, sizeof sig, "()%s", type);
    return stub_call(env, obj, name, sig);
}

static int length(JNIEnv *env, jobjectArray a) { return a ? (*env)->GetArrayLength(env, a) : 0; }

static jobject item(JNIEnv *env, jobjectArray a, int i) { return i < length(env, a) ? (*env)->GetObjectArrayElement(env, a, i) : NULL; }

static jobject kept(JNIEnv *env, jobject self, int slot) {
    jobject v;
    return stub_get_o(env, self, slot, &v) ? v : NULL;
}

/* the song config's span in ms: start, end */
static void span(JNIEnv *env, jobject song, int *start, int *end) {
    *start = stub_call_int(env, song, "getStart", "()I");
    *end = stub_call_int(env, song, "getEnd", "()I");
    if (*end < 0) *end = stub_call_int(env, song, "getDuration", "()I");
}

static jobject song_of(JNIEnv *env, jobject config) { return get(env, config, "getSongConfig", "L" PKG "SongConfig;"); }

/* the mv.Line objects of config's song */
static jobjectArray mv_lines(JNIEnv *env, jobject config) {
    jobject song = song_of(env, config);
    int start, end, count = 0;
    Lyric *lyrics = NULL;
    if (song) {
        jstring jpath = get(env, song, "getLyricsPath", "Ljava/lang/String;");
        char *path = stub_utf(env, jpath);
        int type = stub_call_int(env, song, "getLyricsType", "()I");
        span(env, song, &start, &end);
        count = lyrics_read(path, type == 1 ? 'k' : type == 2 ? 'j' : 'l', stub_call_int(env, song, "getDuration", "()I"), &lyrics, NULL);
        free(path);
    }
    jobject lines[count > 0 ? count : 1];
    int n = 0;
    for (int i = 0; i < count; i++) {
        Lyric *y = &lyrics[i];
        if (y->start < start || y->start >= end || strspn(y->text, " \t") == strlen(y->text)) continue;
        jobject line = stub_new(env, PKG "Line"), lyric = lyrics_line(env, y);
        stub_call(env, line, "setStart", "(I)V", y->start);
        stub_call(env, line, "setEnd", "(I)V", y->start + y->duration);
        stub_call(env, line, "setLine", "(Ltv/solrozo/renderer/base/lyrics/Line;)V", lyric);
        (*env)->DeleteLocalRef(env, lyric);
        lines[n++] = line;
    }
    if (count > 0) lyrics_free(lyrics, count);
    return stub_array(env, PKG "Line", lines, n);
}

static jobject strategy_of(JNIEnv *env, jobject context) { return get(env, context, "getMvStrategy", "L" PKG "Strategy;"); }
static jobject layer_of(JNIEnv *env, jobject context) { return get(env, context, "getMainLayer", "L" PKG "Layer;"); }
static jobjectArray segments_of(JNIEnv *env, jobject context) { return kept(env, layer_of(env, context), SLOT_SEGMENTS); }

/* sections of segment over the files of config, and the frames they leave */
static void fill_segment(JNIEnv *env, jobject segment, jobject config) {
    stub_call(env, segment, "setUserConfig", "(L" PKG "UserConfigSegment;)V", config);
    jobjectArray files = config ? get(env, config, "getFiles", "[L" PKG "UserConfigFile;") : NULL;
    int count = length(env, files), total = stub_call_int(env, segment, "getFrameCount", "()I");
    int lengths[count > 0 ? count : 1], used = 0, photos = 0;
    jclass video = (*env)->FindClass(env, PKG "UserConfigVideo");
    for (int i = 0; i < count; i++) {
        jobject file = item(env, files, i);
        if ((*env)->IsInstanceOf(env, file, video)) {
            double duration = stub_call_double(env, file, "getDuration", "()D");
            if (duration <= 0) duration = stub_call_double(env, file, "getEnd", "()D") - stub_call_double(env, file, "getStart", "()D");
            lengths[i] = frames(duration * 1000);
            if (lengths[i] > total - used) lengths[i] = total - used > 0 ? total - used : 0;
            used += lengths[i];
        } else {
            lengths[i] = -1;
            photos++;
        }
        (*env)->DeleteLocalRef(env, file);
    }
    int left = total - used, share = photos ? left / photos : 0, extra = photos ? left % photos : 0;
    jobject sections[count > 0 ? count : 1];
    for (int i = 0; i < count; i++) {
        if (lengths[i] < 0) lengths[i] = share + (extra-- > 0);
        jobject section = stub_new(env, PKG "Section"), file = item(env, files, i);
        stub_call(env, section, "setFile", "(L" PKG "UserConfigFile;)V", file);
        stub_call(env, section, "setFrameCount", "(I)V", lengths[i]);
        stub_call(env, section, "setIsAttached", "(Z)V", (jboolean)(lengths[i] > 0));
        (*env)->DeleteLocalRef(env, file);
        sections[i] = section;
    }
    stub_call(env, segment, "setLeftFrameCount", "(I)V", photos ? 0 : left);
    stub_set_o(env, segment, SLOT_SECTIONS, stub_array(env, PKG "Section", sections, count));
}

static jobject new_segment(JNIEnv *env, int start, int end, jobject lyric, jobject config) {
    jobject segment = stub_new(env, PKG "Segment");
    stub_call(env, segment, "setStart", "(I)V", start);
    stub_call(env, segment, "setEnd", "(I)V", end);
    stub_call(env, segment, "setFrameCount", "(I)V", frames(end - start));
    if (lyric) stub_call(env, segment, "setLine", "(Ltv/solrozo/renderer/base/lyrics/Line;)V", lyric);
    fill_segment(env, segment, config);
    return segment;
}

static void layout(JNIEnv *env, jobject context) {
    jobject config = kept(env, context, SLOT_USER_CONFIG), song = config ? song_of(env, config) : NULL;
    jobjectArray lines = kept(env, strategy_of(env, context), SLOT_MV_LINES);
    jobjectArray configs = config ? get(env, config, "getSegments", "[L" PKG "UserConfigSegment;") : NULL;
    int start = 0, end = 0, count = length(env, lines);
    if (song) span(env, song, &start, &end);
    int whole = count == 0 || stub_call_int(env, config, "getFreeStyle", "()Z");
    int n = whole ? 1 : count;
    jobject segments[n];
    for (int i = 0; i < n; i++) {
        jobject line = whole ? NULL : item(env, lines, i), next = whole ? NULL : item(env, lines, i + 1);
        int from = i == 0 ? start : stub_call_int(env, line, "getStart", "()I");
        int to = next ? stub_call_int(env, next, "getStart", "()I") : end;
        jobject lyric = line ? get(env, line, "getLine", "Ltv/solrozo/renderer/base/lyrics/Line;") : NULL;
        segments[i] = new_segment(env, from, to, lyric, item(env, configs, i));
    }
    stub_set_o(env, layer_of(env, context), SLOT_SEGMENTS, stub_array(env, PKG "Segment", segments, n));
}

static void update(JNIEnv *env, jobject self, jobject config, int lay_out) {
    stub_set_o(env, self, SLOT_USER_CONFIG, config);
    stub_set_o(env, strategy_of(env, self), SLOT_MV_LINES, mv_lines(env, config));
    if (lay_out) layout(env, self);
}

JNIEXPORT void JNICALL MV(MvRenderContext_updateUserConfig__Ltv_solrozo_renderer_renderer_mv_UserConfig_2Z)(JNIEnv *env, jobject self, jobject config, jboolean lay_out) { update(env, self, config, lay_out); }
JNIEXPORT void JNICALL MV(MvRenderContext_updateUserConfig__Ltv_solrozo_renderer_renderer_mv_UserConfig_2)(JNIEnv *env, jobject self, jobject config) { update(env, self, config, 0); }
JNIEXPORT void JNICALL MV(MvRenderContext_createMainLayerStrategy)(JNIEnv *env, jobject self) { layout(env, self); }
JNIEXPORT void JNICALL MV(MvRenderContext_clearMainLayerStrategy)(JNIEnv *env, jobject self) { stub_set_o(env, layer_of(env, self), SLOT_SEGMENTS, NULL); }

JNIEXPORT jobject JNICALL MV(MvRenderContext_getUserConfig)(JNIEnv *env, jobject self) { return stub_owned(env, self, SLOT_USER_CONFIG, PKG "UserConfig"); }

JNIEXPORT void JNICALL MV(MvRenderContext_updateUserSegmentConfig)(JNIEnv *env, jobject self, jobject config, jint index) {
    jobject segment = item(env, segments_of(env, self), index);
    if (segment) fill_segment(env, segment, config);
}

JNIEXPORT jobjectArray JNICALL MV(Strategy_getMvLines)(JNIEnv *env, jobject self) {
    jobjectArray lines = kept(env, self, SLOT_MV_LINES);
    return lines ? lines : stub_empty_array(env, PKG "Line");
}

JNIEXPORT jobjectArray JNICALL MV(Layer_getSegments)(JNIEnv *env, jobject self) {
    jobjectArray segments = kept(env, self, SLOT_SEGMENTS);
    return segments ? segments : stub_empty_array(env, PKG "Segment");
}

JNIEXPORT jobjectArray JNICALL MV(Segment_getSections)(JNIEnv *env, jobject self) {
    jobjectArray sections = kept(env, self, SLOT_SECTIONS);
    return sections ? sections : stub_empty_array(env, PKG "Section");
}

JNIEXPORT jint JNICALL MV(UserConfigFile_getType)(JNIEnv *env, jobject self) {
    jclass video = (*env)->FindClass(env, PKG "UserConfigVideo"), photo = (*env)->FindClass(env, PKG "UserConfigPhoto");
    return (*env)->IsInstanceOf(env, self, video) ? 1 : (*env)->IsInstanceOf(env, self, photo) ? 0 : -1;
}

JNIEXPORT jdouble JNICALL MV(MvRenderContext_00024Companion_getMvFrameRate)(JNIEnv *env, jobject self) { return MV_FRAME_RATE; }
JNIEXPORT jdouble JNICALL CORE(RenderContext_getFrameRate)(JNIEnv *env, jobject self) { return MV_FRAME_RATE; }

/* frames of the main layer's segments before index (all of them for index -1); -1 past the last */
static int start_frame(JNIEnv *env, jobject context, int index) {
    jobjectArray segments = context ? segments_of(env, context) : NULL;
    int count = length(env, segments), sum = 0;
    if (index >= count) return -1;
    for (int i = 0; i < (index < 0 ? count : index); i++) {
        jobject segment = item(env, segments, i);
        sum += stub_call_int(env, segment, "getFrameCount", "()I");
        (*env)->DeleteLocalRef(env, segment);
    }
    return sum;
}

JNIEXPORT jint JNICALL CORE(RenderContext_getWatermarkStartFrameIndex)(JNIEnv *env, jobject self) { return start_frame(env, self, -1); }

JNIEXPORT jobject JNICALL MV(MvRenderContext_createTemplatePreviewer)(JNIEnv *env, jobject self) {
    jobject previewer = stub_owned(env, self, SLOT_PREVIEWER, PKG "MVTemplatePreviewer");
    stub_set_o(env, previewer, SLOT_CONTEXT, self);
    return previewer;
}

JNIEXPORT jint JNICALL CORE(TemplatePreviewer_getFrameCount)(JNIEnv *env, jobject self) { return start_frame(env, kept(env, self, SLOT_CONTEXT), -1); }
JNIEXPORT jint JNICALL CORE(TemplatePreviewer_getStartFrameIndex)(JNIEnv *env, jobject self, jint index) { return start_frame(env, kept(env, self, SLOT_CONTEXT), index); }
JNIEXPORT jint JNICALL CORE(TemplatePreviewer_getStartFrameIndexAfterTransition)(JNIEnv *env, jobject self, jint index) { return start_frame(env, kept(env, self, SLOT_CONTEXT), index); }

JNIEXPORT jint JNICALL CORE(TemplatePreviewer_getSegmentFrameCount)(JNIEnv *env, jobject self, jint index, jint transition) {
    jobject context = kept(env, self, SLOT_CONTEXT);
    jobject segment = context ? item(env, segments_of(env, context), index) : NULL;
    return segment ? stub_call_int(env, segment, "getFrameCount", "()I") : 0;
}
