/*
 * Stand-in for the maker's native library libwifi_core.so (not in the first commit), loaded by
 * com.elbebex.core.WkSecretKeyNativeNew. It holds the two methods the app calls, s16 (encrypt)
 * and s17 (decrypt), used by com.elbebex.mastersim.crash.FetchParamsUtils for crash text.
 * This is not the maker's cipher: s16 writes an 8-byte random nonce, the data XOR a keystream
 * (xorshift64* seeded by the nonce) and a 4-byte FNV-1a check of the plain data; s17 reverses it
 * and answers null when the input is too short or the check fails. The boolean and the Context
 * are taken as the Java side passes them; this stand-in does not use them. Built by
 * tools/build-native.sh (called from pom.xml) into the build folder's native/.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define NONCE_LEN 8
#define CHECK_LEN 4

static uint64_t next_key(uint64_t *state) {
    uint64_t x = *state;
    x ^= x >> 12;
    x ^= x << 25;
    x ^= x >> 27;
    *state = x;
    return x * 0x2545F4914F6CDD1DULL;
}

static void xor_stream(const unsigned char *nonce, unsigned char *buf, jsize len) {
    uint64_t state = 0;
    memcpy(&state, nonce, NONCE_LEN);
    state ^= 0x9E3779B97F4A7C15ULL;
    if (state == 0) {
        state = 1;
    }
    for (jsize i = 0; i < len; i += 8) {
        uint64_t k = next_key(&state);
        for (int j = 0; j < 8 && i + j < len; j++) {
            buf[i + j] ^= (unsigned char) (k >> (8 * j));
        }
    }
}

static uint32_t fnv1a(const unsigned char *buf, jsize len) {
    uint32_t h = 2166136261u;
    for (jsize i = 0; i < len; i++) {
        h ^= buf[i];
        h *= 16777619u;
    }
    return h;
}

static void random_nonce(unsigned char *nonce) {
    FILE *f = fopen("/dev/urandom", "rb");
    if (f == NULL || fread(nonce, 1, NONCE_LEN, f) != NONCE_LEN) {
        uint64_t t = (uint64_t) time(NULL) ^ (uint64_t) (uintptr_t) nonce ^ (uint64_t) clock();
        memcpy(nonce, &t, NONCE_LEN);
    }
    if (f != NULL) {
        fclose(f);
    }
}

JNIEXPORT jbyteArray JNICALL
Java_com_elbebex_core_WkSecretKeyNativeNew_s16(JNIEnv *env, jclass cls, jbyteArray data, jboolean flag, jobject context) {
    if (data == NULL) {
        return NULL;
    }
    jsize len = (*env)->GetArrayLength(env, data);
    unsigned char *out = malloc((size_t) len + NONCE_LEN + CHECK_LEN);
    if (out == NULL) {
        return NULL;
    }
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) (out + NONCE_LEN));
    uint32_t check = fnv1a(out + NONCE_LEN, len);
    random_nonce(out);
    xor_stream(out, out + NONCE_LEN, len);
    for (int i = 0; i < CHECK_LEN; i++) {
        out[NONCE_LEN + len + i] = (unsigned char) (check >> (8 * i));
    }
    jbyteArray result = (*env)->NewByteArray(env, len + NONCE_LEN + CHECK_LEN);
    if (result != NULL) {
        (*env)->SetByteArrayRegion(env, result, 0, len + NONCE_LEN + CHECK_LEN, (jbyte *) out);
    }
    free(out);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_elbebex_core_WkSecretKeyNativeNew_s17(JNIEnv *env, jclass cls, jbyteArray data, jboolean flag, jobject context) {
    if (data == NULL) {
        return NULL;
    }
    jsize total = (*env)->GetArrayLength(env, data);
    if (total < NONCE_LEN + CHECK_LEN) {
        return NULL;
    }
    unsigned char *in = malloc((size_t) total);
    if (in == NULL) {
        return NULL;
    }
    (*env)->GetByteArrayRegion(env, data, 0, total, (jbyte *) in);
    jsize len = total - NONCE_LEN - CHECK_LEN;
    xor_stream(in, in + NONCE_LEN, len);
    uint32_t check = 0;
    for (int i = 0; i < CHECK_LEN; i++) {
        check |= (uint32_t) in[NONCE_LEN + len + i] << (8 * i);
    }
    jbyteArray result = NULL;
    if (check == fnv1a(in + NONCE_LEN, len)) {
        result = (*env)->NewByteArray(env, len);
        if (result != NULL) {
            (*env)->SetByteArrayRegion(env, result, 0, len, (jbyte *) (in + NONCE_LEN));
        }
    }
    free(in);
    return result;
}
