/*
 * Stand-in for the game's native library (libgame.so), which is the game and its engine and is not
 * rebuilt here. It gives SdkUserBaseActivity the app id and key from the system properties
 * mi.appId and mi.appKey; the real ones stay in the game's own native code.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	return (jstring)(*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_lanmerix_threekchd_mi_SdkUserBaseActivity_APPIDFromJNI(JNIEnv *env, jobject self)
{
	return property(env, "mi.appId");
}

JNIEXPORT jstring JNICALL Java_com_lanmerix_threekchd_mi_SdkUserBaseActivity_APPKEYFromJNI(JNIEnv *env, jobject self)
{
	return property(env, "mi.appKey");
}
