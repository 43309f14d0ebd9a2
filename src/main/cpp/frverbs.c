/* Native Base64 decoder used by MyJNIService.run to unpack the stored conjugations. */
#include <jni.h>
#include <stdlib.h>

static int b64val(unsigned char c)
{
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+') return 62;
    if (c == '/') return 63;
    if (c == ' ' || c == '\t' || c == '\r' || c == '\n') return -2;
    if (c == '=') return -3;
    return -1;
}

JNIEXPORT jbyteArray JNICALL
Java_com_bratedex_app_verb_french_Utils_MyJNIService_run(JNIEnv *env, jclass clazz, jbyteArray input)
{
    jsize len, i, n = 0;
    jbyte *in;
    unsigned char *out;
    unsigned int acc = 0;
    int bits = 0, bad = 0;
    jbyteArray result;

    (void)clazz;
    if (input == NULL)
        return (*env)->NewByteArray(env, 0);

    len = (*env)->GetArrayLength(env, input);
    in = (*env)->GetByteArrayElements(env, input, NULL);
    if (in == NULL)
        return NULL;
    out = malloc(len / 4 * 3 + 3);
    if (out == NULL) {
        (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
        return NULL;
    }

    for (i = 0; i < len; i++) {
        int v = b64val((unsigned char)in[i]);
        if (v == -2) continue;
        if (v == -3) break;
        if (v == -1) { bad = 1; break; }
        acc = (acc << 6) | (unsigned int)v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[n++] = (unsigned char)(acc >> bits);
            acc &= (1u << bits) - 1;
        }
    }
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);

    if (bad) {
        free(out);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "bad base-64");
        return NULL;
    }
    result = (*env)->NewByteArray(env, n);
    if (result != NULL && n > 0)
        (*env)->SetByteArrayRegion(env, result, 0, n, (const jbyte *)out);
    free(out);
    return result;
}
