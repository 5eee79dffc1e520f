/*
 * Stand-in for libokhelper, the app's native helper, which is not in the tree. app.core2.AppGlobals loads it on
 * first use and declares no native methods, so an empty library is all the Java side needs to run. The build
 * compiles it with the machine's gcc for the tests (target/native); an APK would need it built with the NDK.
 */
