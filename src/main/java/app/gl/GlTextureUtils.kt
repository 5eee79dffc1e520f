/*
 * Helpers for GL ES 2.0 setup: compiling a shader from source, uploading a bitmap asset into a new
 * 2D texture, and reading a raw resource as text. The shader and texture helpers issue GLES20
 * calls, so they need a thread with a current GL context. readRawResource instead needs
 * GlCameraxHolder.instance to already hold a context.
 */
package app.gl

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log
import app.gl.camera.GlCameraxHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object GlTextureUtils {
    fun loadShader(type: Int, shaderCode: String): Int {
        val compileStatus = IntArray(1)
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // A zero status means compilation failed. The info log is written and 0 is returned, the
        // same value glCreateShader gives when it cannot create a shader, so callers can use one
        // check for both.
        if (compileStatus[0] == 0) {
            val message = """
     Compilation
     ${GLES20.glGetShaderInfoLog(shader)}
     """.trimIndent()
            Log.e("Load Shader Failed", message)
            return 0
        }
        return shader
    }

    @JvmStatic
    fun loadTexture(context: Application, name: String): Int {
        val textureHandle = IntArray(1)
        GLES20.glGenTextures(1, textureHandle, 0)
        // glGenTextures leaves 0 in the array when it produces no name; that skips the upload and
        // is turned into a RuntimeException below.
        if (textureHandle[0] != 0) {
            var assetBitmap: Bitmap? = null
            try {
                val inputStream = context.resources.assets.open(name)
                assetBitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: IOException) {
                // An IOException only prints the trace, leaving assetBitmap null.
                e.printStackTrace()
            }
            // Binding first makes the parameter and upload calls below apply to this texture:
            // linear filtering without mipmaps and edge clamping, then the bitmap at level 0.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0])
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, assetBitmap, 0)
            // The pixels are now in GL memory, so the CPU-side bitmap is recycled at once.
            assetBitmap!!.recycle()
        }
        if (textureHandle[0] == 0) {
            throw RuntimeException("Error loading texture.")
        }
        return textureHandle[0]
    }

    /**
     * Read in the resource
     *
     * @param resourceId The resource ID
     * @return The resource contents as a String, or null if reading fails
     */
    fun readRawResource(resourceId: Int): String? {
        val instance = GlCameraxHolder.instance?.context
        // check throws IllegalStateException when the holder or its context is absent, so only a
        // read failure produces the null return.
        check(instance != null) { "GLCameraxUtils instance == null!" }
        val inputStream = instance.resources.openRawResource(resourceId)
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        val body = StringBuilder()
        var nextLine: String? = null
        try {
            // readLine strips each terminator and '\n' is appended back, so a resource holding
            // "a\r\nb" yields "a\nb\n".
            while ((bufferedReader.readLine().also { nextLine = it }) != null) {
                body.append(nextLine).append('\n')
            }
        } catch (e: IOException) {
            return null
        }
        return body.toString()
    }
}
