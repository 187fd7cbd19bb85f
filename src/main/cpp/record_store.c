/*
 * libvelvania_audio: the bounded record store behind com.velvania.app.core.data.store.NativeStore
 * (used through BoundedRecordStore).
 *
 * A store is an in-memory array of records (id, data, timestamp) kept newest first: put places a record
 * before every record whose timestamp is not later than its own, so index 0 is the latest put and the last
 * record is the oldest; past `cap` records the last ones go. put first drops any record with the same id,
 * so a replayed id moves to the front with its new data. setAll keeps the given order (first = newest)
 * and keeps the first `cap`. getAll returns the records in the store's order, newest first.
 * Every change rewrites the file at `path` (written to path.tmp, then renamed over it). File layout,
 * big-endian: count (4), then per record: timestamp (8), id length (2), id bytes, data length (4), data.
 * The getAll/setAll blob is the same without the timestamps. One mutex per store.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { char *id; unsigned char *data; int idLen, dataLen; int64_t ts; } Rec;
typedef struct { pthread_mutex_t lock; char *path; int cap, n, room; Rec *recs; } Store;

static uint64_t getBe(const unsigned char *p, int bytes) {
    uint64_t v = 0;
    for (int i = 0; i < bytes; i++) v = (v << 8) | p[i];
    return v;
}

static unsigned char *putBe(unsigned char *p, uint64_t v, int bytes) {
    for (int i = bytes - 1; i >= 0; i--) { p[i] = (unsigned char) v; v >>= 8; }
    return p + bytes;
}

static void dropAt(Store *s, int i) {
    free(s->recs[i].id);
    free(s->recs[i].data);
    memmove(&s->recs[i], &s->recs[i + 1], (size_t) (s->n - i - 1) * sizeof(Rec));
    s->n--;
}

static void trim(Store *s) {
    while (s->n > s->cap) dropAt(s, s->n - 1);
}

static int insertAt(Store *s, int i, const char *id, int idLen, const unsigned char *data, int dataLen, int64_t ts) {
    if (s->n == s->room) {
        int room = s->room ? s->room * 2 : 16;
        Rec *recs = realloc(s->recs, (size_t) room * sizeof(Rec));
        if (!recs) return 0;
        s->recs = recs;
        s->room = room;
    }
    Rec r = { malloc(idLen ? idLen : 1), malloc(dataLen ? dataLen : 1), idLen, dataLen, ts };
    if (!r.id || !r.data) { free(r.id); free(r.data); return 0; }
    memcpy(r.id, id, idLen);
    memcpy(r.data, data, dataLen);
    memmove(&s->recs[i + 1], &s->recs[i], (size_t) (s->n - i) * sizeof(Rec));
    s->recs[i] = r;
    s->n++;
    return 1;
}

/* Appends the records of buf (file layout if withTs, else the blob layout); stops at the first that does not fit. */
static void parse(Store *s, const unsigned char *buf, size_t len, int withTs) {
    if (len < 4) return;
    size_t at = 4, count = getBe(buf, 4);
    for (size_t k = 0; k < count && s->n < s->cap; k++) {
        int64_t ts = 0;
        if (withTs) {
            if (len - at < 8) return;
            ts = (int64_t) getBe(buf + at, 8);
            at += 8;
        }
        if (len - at < 2) return;
        int idLen = (int) getBe(buf + at, 2);
        at += 2;
        if (len - at < (size_t) idLen + 4) return;
        const char *id = (const char *) buf + at;
        at += idLen;
        uint32_t dataLen = (uint32_t) getBe(buf + at, 4);
        at += 4;
        if (len - at < dataLen || !insertAt(s, s->n, id, idLen, buf + at, (int) dataLen, ts)) return;
        at += dataLen;
    }
}

/* The records in file layout (withTs) or blob layout; *len gets the size. */
static unsigned char *serialize(Store *s, int withTs, size_t *len) {
    size_t size = 4;
    for (int i = 0; i < s->n; i++) size += (withTs ? 8 : 0) + 2 + s->recs[i].idLen + 4 + s->recs[i].dataLen;
    unsigned char *buf = malloc(size), *p = buf;
    if (!buf) return NULL;
    p = putBe(p, (uint32_t) s->n, 4);
    for (int i = 0; i < s->n; i++) {
        Rec *r = &s->recs[i];
        if (withTs) p = putBe(p, (uint64_t) r->ts, 8);
        p = putBe(p, (uint64_t) r->idLen, 2);
        memcpy(p, r->id, r->idLen);
        p = putBe(p + r->idLen, (uint64_t) r->dataLen, 4);
        memcpy(p, r->data, r->dataLen);
        p += r->dataLen;
    }
    *len = size;
    return buf;
}

static void save(Store *s) {
    size_t len, pathLen = strlen(s->path);
    unsigned char *buf = serialize(s, 1, &len);
    char *tmp = malloc(pathLen + 5);
    if (buf && tmp) {
        memcpy(tmp, s->path, pathLen);
        memcpy(tmp + pathLen, ".tmp", 5);
        FILE *f = fopen(tmp, "wb");
        if (f) {
            int ok = fwrite(buf, 1, len, f) == len;
            if (fclose(f) == 0 && ok) rename(tmp, s->path);
            else remove(tmp);
        }
    }
    free(tmp);
    free(buf);
}

static void clearRecs(Store *s) {
    while (s->n > 0) dropAt(s, s->n - 1);
}

static int find(Store *s, const char *id, int idLen) {
    for (int i = 0; i < s->n; i++)
        if (s->recs[i].idLen == idLen && memcmp(s->recs[i].id, id, idLen) == 0) return i;
    return -1;
}

/* The id as UTF-8 bytes (String.getBytes("UTF-8"), the same bytes BoundedRecordStore writes in setAll). */
static jbyteArray utf8(JNIEnv *env, jstring str) {
    jclass c = (*env)->GetObjectClass(env, str);
    jmethodID getBytes = (*env)->GetMethodID(env, c, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, str, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
}

#define STORE(h) ((Store *) (intptr_t) (h))
#define JNI(ret, name) JNIEXPORT ret JNICALL Java_com_velvania_app_core_data_store_NativeStore_##name

JNI(jlong, nativeStoreOpen)(JNIEnv *env, jobject self, jstring path, jint cap) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (!p) return 0;
    Store *s = calloc(1, sizeof(Store));
    FILE *f = s ? fopen(p, "a+b") : NULL;
    if (!f || !(s->path = strdup(p))) {
        if (f) fclose(f);
        free(s);
        (*env)->ReleaseStringUTFChars(env, path, p);
        return 0;
    }
    (*env)->ReleaseStringUTFChars(env, path, p);
    s->cap = cap;
    pthread_mutex_init(&s->lock, NULL);
    fseek(f, 0, SEEK_END);
    long len = ftell(f);
    unsigned char *buf = len > 0 ? malloc((size_t) len) : NULL;
    rewind(f);
    if (buf && fread(buf, 1, (size_t) len, f) == (size_t) len) parse(s, buf, (size_t) len, 1);
    free(buf);
    fclose(f);
    return (jlong) (intptr_t) s;
}

JNI(void, nativeStoreClose)(JNIEnv *env, jobject self, jlong handle) {
    Store *s = STORE(handle);
    clearRecs(s);
    free(s->recs);
    free(s->path);
    pthread_mutex_destroy(&s->lock);
    free(s);
}

JNI(jbyteArray, nativeStoreGet)(JNIEnv *env, jobject self, jlong handle, jstring id) {
    Store *s = STORE(handle);
    jbyteArray key = utf8(env, id), out = NULL;
    if (!key) return NULL;
    jbyte *k = (*env)->GetByteArrayElements(env, key, NULL);
    pthread_mutex_lock(&s->lock);
    int i = find(s, (const char *) k, (*env)->GetArrayLength(env, key));
    if (i >= 0 && (out = (*env)->NewByteArray(env, s->recs[i].dataLen)))
        (*env)->SetByteArrayRegion(env, out, 0, s->recs[i].dataLen, (const jbyte *) s->recs[i].data);
    pthread_mutex_unlock(&s->lock);
    (*env)->ReleaseByteArrayElements(env, key, k, JNI_ABORT);
    return out;
}

JNI(jbyteArray, nativeStoreGetAll)(JNIEnv *env, jobject self, jlong handle) {
    Store *s = STORE(handle);
    size_t len;
    pthread_mutex_lock(&s->lock);
    unsigned char *buf = serialize(s, 0, &len);
    pthread_mutex_unlock(&s->lock);
    jbyteArray out = buf ? (*env)->NewByteArray(env, (jsize) len) : NULL;
    if (out) (*env)->SetByteArrayRegion(env, out, 0, (jsize) len, (const jbyte *) buf);
    free(buf);
    return out;
}

JNI(void, nativeStorePut)(JNIEnv *env, jobject self, jlong handle, jstring id, jbyteArray blob, jlong ts) {
    Store *s = STORE(handle);
    jbyteArray key = utf8(env, id);
    if (!key) return;
    jbyte *k = (*env)->GetByteArrayElements(env, key, NULL);
    jbyte *d = (*env)->GetByteArrayElements(env, blob, NULL);
    int idLen = (*env)->GetArrayLength(env, key), i;
    pthread_mutex_lock(&s->lock);
    while ((i = find(s, (const char *) k, idLen)) >= 0) dropAt(s, i);
    for (i = 0; i < s->n && s->recs[i].ts > ts; i++) {}
    insertAt(s, i, (const char *) k, idLen, (const unsigned char *) d, (*env)->GetArrayLength(env, blob), ts);
    trim(s);
    save(s);
    pthread_mutex_unlock(&s->lock);
    (*env)->ReleaseByteArrayElements(env, blob, d, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, key, k, JNI_ABORT);
}

JNI(void, nativeStoreRemove)(JNIEnv *env, jobject self, jlong handle, jstring id) {
    Store *s = STORE(handle);
    jbyteArray key = utf8(env, id);
    if (!key) return;
    jbyte *k = (*env)->GetByteArrayElements(env, key, NULL);
    int idLen = (*env)->GetArrayLength(env, key), i, removed = 0;
    pthread_mutex_lock(&s->lock);
    while ((i = find(s, (const char *) k, idLen)) >= 0) { dropAt(s, i); removed = 1; }
    if (removed) save(s);
    pthread_mutex_unlock(&s->lock);
    (*env)->ReleaseByteArrayElements(env, key, k, JNI_ABORT);
}

JNI(void, nativeStoreSetAll)(JNIEnv *env, jobject self, jlong handle, jbyteArray data) {
    Store *s = STORE(handle);
    jbyte *d = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&s->lock);
    clearRecs(s);
    parse(s, (const unsigned char *) d, (size_t) (*env)->GetArrayLength(env, data), 0);
    save(s);
    pthread_mutex_unlock(&s->lock);
    (*env)->ReleaseByteArrayElements(env, data, d, JNI_ABORT);
}

JNI(void, nativeStoreClear)(JNIEnv *env, jobject self, jlong handle) {
    Store *s = STORE(handle);
    pthread_mutex_lock(&s->lock);
    clearRecs(s);
    save(s);
    pthread_mutex_unlock(&s->lock);
}

JNI(jint, nativeStoreSize)(JNIEnv *env, jobject self, jlong handle) {
    Store *s = STORE(handle);
    pthread_mutex_lock(&s->lock);
    int n = s->n;
    pthread_mutex_unlock(&s->lock);
    return n;
}
