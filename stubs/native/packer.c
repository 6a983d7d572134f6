/*
 * Stand-in for the packer's native library: it binds each hook method of com.s.ma (all
 * "static native void X(Class)") to a function that does nothing, so that the packed classes'
 * static blocks complete. It binds nothing else: the packed classes' own native methods, whose
 * bodies were in the packer's library, stay unbound and throw UnsatisfiedLinkError when called.
 * Built by the Maven build (build/app/pom.xml) with gcc; loaded by com.s.s.
 */
#include <jni.h>
#include <stdlib.h>

static void JNICALL hook(JNIEnv *env, jclass ma, jclass packed) {
    (void) env; (void) ma; (void) packed;
}

JNIEXPORT void JNICALL Java_com_s_s_bind(JNIEnv *env, jclass loader, jclass ma, jobjectArray names) {
    (void) loader;
    jsize n = (*env)->GetArrayLength(env, names);
    JNINativeMethod *methods = calloc((size_t) n, sizeof *methods);
    jstring *strings = calloc((size_t) n, sizeof *strings);
    if (methods == NULL || strings == NULL) {
        free(methods);
        free(strings);
        return;
    }
    for (jsize i = 0; i < n; i++) {
        strings[i] = (jstring) (*env)->GetObjectArrayElement(env, names, i);
        methods[i].name = (char *) (*env)->GetStringUTFChars(env, strings[i], NULL);
        methods[i].signature = "(Ljava/lang/Class;)V";
        methods[i].fnPtr = (void *) hook;
    }
    (*env)->RegisterNatives(env, ma, methods, n);
    for (jsize i = 0; i < n; i++) {
        (*env)->ReleaseStringUTFChars(env, strings[i], methods[i].name);
    }
    free(methods);
    free(strings);
}
