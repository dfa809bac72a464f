/* Stand-in for the renderer's video decoder (tv.solrozo.renderer.library.video), part of
 * librenderer.so, which is outside code that cannot be had. It decodes nothing: FFMpegVideoDecoder's
 * init reads the video's size from its MP4/MOV track header (the first track with a size), and each
 * nextFrame is a frame of that size whose image is a blank bitmap; a file whose size can't be read
 * gives frames of PLAIN_SIZE x PLAIN_SIZE. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "stub_runtime.h"

#define PLAIN_SIZE 16
#define SLOT_WIDTH (STUB_SLOT_OWN + 30)
#define SLOT_HEIGHT (STUB_SLOT_OWN + 31)
#define VIDEO(name) Java_tv_solrozo_renderer_library_video_##name

static unsigned be32(const unsigned char *b) { return (unsigned)b[0] << 24 | b[1] << 16 | b[2] << 8 | b[3]; }

/* walks the boxes in [at, end) of f, into moov and trak, to the first tkhd with a size; 1 when found */
static int track_size(FILE *f, long at, long end, int *width, int *height) {
    unsigned char b[96];
    while (at + 8 <= end && fseek(f, at, SEEK_SET) == 0 && fread(b, 1, 8, f) == 8) {
        long size = be32(b), head = 8;
        if (size == 1 && fread(b, 1, 8, f) == 8) size = (long)((unsigned long long)be32(b) << 32 | be32(b + 4)), head = 16;
        else if (size == 0) size = end - at;
        if (size < head) return 0;
        if ((!memcmp(b + 4, "moov", 4) || !memcmp(b + 4, "trak", 4)) && track_size(f, at + head, at + size, width, height)) return 1;
        if (!memcmp(b + 4, "tkhd", 4)) {
            /* after version and flags: times, ids and duration (20 bytes, 32 in version 1), 52 bytes more, then 16.16 width and height */
            size_t n = fread(b, 1, 96, f), off = n > 0 && b[0] == 1 ? 88 : 76;
            if (n < off + 8) return 0;
            *width = (int)(be32(b + off) >> 16);
            *height = (int)(be32(b + off + 4) >> 16);
            if (*width > 0 && *height > 0) return 1;
        }
        at += size;
    }
    return 0;
}

JNIEXPORT jobject JNICALL VIDEO(FFMpegVideoDecoder_init)(JNIEnv *env, jobject self, jstring path, jboolean loop, jboolean auto_play) {
    char *name = stub_utf(env, path);
    FILE *f = fopen(name, "rb");
    int width = 0, height = 0;
    if (f && fseek(f, 0, SEEK_END) == 0 && track_size(f, 0, ftell(f), &width, &height)) {
        stub_set_j(env, self, SLOT_WIDTH, width);
        stub_set_j(env, self, SLOT_HEIGHT, height);
    }
    if (f) fclose(f);
    free(name);
    return self;
}

JNIEXPORT jobject JNICALL VIDEO(VideoDecoder_getNextFrame)(JNIEnv *env, jobject self) {
    jobject frame = stub_new(env, "tv/solrozo/renderer/library/video/VideoFrame");
    int width = (int)stub_get_j(env, self, SLOT_WIDTH), height = (int)stub_get_j(env, self, SLOT_HEIGHT);
    if (frame) {
        stub_set_j(env, frame, SLOT_WIDTH, width > 0 ? width : PLAIN_SIZE);
        stub_set_j(env, frame, SLOT_HEIGHT, height > 0 ? height : PLAIN_SIZE);
    }
    return frame;
}

JNIEXPORT jint JNICALL VIDEO(VideoFrame_getWidth)(JNIEnv *env, jobject self) { return (jint)stub_get_j(env, self, SLOT_WIDTH); }
JNIEXPORT jint JNICALL VIDEO(VideoFrame_getHeight)(JNIEnv *env, jobject self) { return (jint)stub_get_j(env, self, SLOT_HEIGHT); }

JNIEXPORT jobject JNICALL VIDEO(VideoFrame_getImage)(JNIEnv *env, jobject self) {
    jclass bitmap = (*env)->FindClass(env, "android/graphics/Bitmap"), config = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject argb = (*env)->GetStaticObjectField(env, config, (*env)->GetStaticFieldID(env, config, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jmethodID create = (*env)->GetStaticMethodID(env, bitmap, "createBitmap", "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, bitmap, create, (jint)stub_get_j(env, self, SLOT_WIDTH), (jint)stub_get_j(env, self, SLOT_HEIGHT), argb);
}
