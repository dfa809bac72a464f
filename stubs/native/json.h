/* Stand-in for the renderer's JSON library (tv.solrozo.renderer.library.json: Document and Value over
 * the native JSON tree): a plain JSON tree, its parser and writer. See json.c. */
#ifndef STUB_JSON_H
#define STUB_JSON_H

#include <jni.h>

/* the order of Value.Type */
enum { JSON_NULL, JSON_FALSE, JSON_TRUE, JSON_OBJECT, JSON_ARRAY, JSON_STRING, JSON_NUMBER };

typedef struct Json Json;
struct Json {
    int type;
    int is_int;   /* a number written without fraction or exponent */
    double num;
    char *str;    /* JSON_STRING */
    int count, cap;
    char **keys;  /* JSON_OBJECT: member names, beside items */
    Json **items; /* members of an object, elements of an array */
};

Json *json_new(int type);
Json *json_number(double v, int is_int);
Json *json_string(const char *s);
/* the tree of text, or NULL when it is no JSON */
Json *json_parse(const char *text);
/* the text of the file at path, malloc'd, or NULL */
char *json_read_file(const char *path);
/* the JSON text of v, malloc'd */
char *json_write(const Json *v);
Json *json_member(const Json *v, const char *name);
/* replaces member name of object v, or adds it */
void json_set(Json *v, const char *name, Json *item);
void json_push(Json *v, Json *item);
Json *json_copy(const Json *v);
/* member name as a number or string, else the default */
double json_num(const Json *v, const char *name, double dflt);
const char *json_str(const Json *v, const char *name, const char *dflt);

/* the tree behind a Java Value (a new null value when it has none yet) */
Json *json_of(JNIEnv *env, jobject value);
/* a new Java Value (or Document, by cls) over v */
jobject json_wrap(JNIEnv *env, const char *cls, Json *v, jobject document);

#endif
