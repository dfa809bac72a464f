/*
 * Copies a 2D texture into an RGBA byte buffer by drawing it as a full-screen quad into an
 * offscreen framebuffer of fixed size and reading the pixels back. The constructor only records
 * the size and allocates the matrices. create must then run on a thread with a current GL context
 * to build the shader program, vertex data and the framebuffer with its color texture. takePicture
 * draws and reads using that state, setTextureMatrix can change the sampling transform between
 * calls, and destroy frees the GL objects.
 */
package com.solsarel.hteffect;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Keep;

import com.solsarel.hteffect.common.HTLog;
import com.solsarel.hteffect.egl.HTGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 图片渲染器
 * <p>
 * 将输入纹理绘制到帧缓冲，读取rgba像素数据
 */
@Keep
public class HTPictureRenderer {

    private String TAG = getClass().getSimpleName();

    /**
     * Attribute and uniform locations are looked up once in create and reused by takePicture and
     * setTextureMatrix.
     */
    private int positionLocation;
    private int textureCoordLocation;
    private int textureLocation;
    private int textureMatrixLocation;
    private int mvpMatrixLocation;

    private int program;

    private String vertexShaderSource = "#version 100\n\n" +
            "                attribute vec4 aPosition;\n" +
            "                attribute vec4 aTextureCoord;\n" +
            "                uniform mat4 uMvpMatrix;\n" +
            "                uniform mat4 uTextureMatrix;\n" +
            "\n" +
            "                varying vec2 vTextureCoord;\n" +
            "                void main() {\n" +
            "                    gl_Position = uMvpMatrix * aPosition;\n" +
            "                    vTextureCoord = (uTextureMatrix * aTextureCoord).xy;\n" +
            "                }";

    private String fragmentShaderSource = "#version 100\n\n" +
            "                precision mediump float;\n" +
            "                varying vec2 vTextureCoord;\n" +
            "                uniform sampler2D uTexture;\n" +
            "                void main() {\n" +
            "                    gl_FragColor = texture2D(uTexture, vTextureCoord);\n" +
            "                }";

    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    private ByteBuffer indicesBuffer;

    /**
     * The four corners of a quad covering all of clip space, as x,y pairs in the order
     * bottom-left, top-left, top-right, bottom-right.
     */
    private float[] vertex = {-1, -1, -1, 1, 1, 1, 1, -1};
    /**
     * Both coordinate sets send screen x to texture t and screen y to texture s, a quarter turn of
     * the image. They differ in which end of s meets the bottom edge: corner (-1,-1) samples (1,1)
     * here and (0,1) in backTexture.
     */
    private float[] frontTexture = {1,1,0,1,0,0,1,0};
    private float[] backTexture = {0,1,1,1,1,0,0,0};
    /**
     * The two triangles 0-1-2 and 0-2-3 cover the quad. The indices are bytes because the draw
     * call reads them as GL_UNSIGNED_BYTE.
     */
    private byte[] indices = {0, 1, 2, 0, 2, 3};

    /**
     * Single-element arrays, because glGen and glDelete calls write and read object names through
     * int arrays.
     */
    private int[] frameBufferId = new int[1];
    private int[] frameBufferTextureId = new int[1];

    private float[] mvpMatrix;
    private float[] textureMatrix;

    private int imageWidth;
    private int imageHeight;

    public HTPictureRenderer(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        mvpMatrix = new float[16];
        textureMatrix  = new float[16];
    }

    /**
     * Set by create and cleared by destroy; takePicture refuses to draw while it is false.
     */
    private boolean isCreate = false;

    public void create(boolean isFlip) {
        // GL reads vertex data from memory outside the Java heap, so the buffers are direct and in
        // native byte order; 4 is the byte size of a float.
        vertexBuffer = ByteBuffer.allocateDirect(vertex.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertex).position(0);

        // isFlip true selects frontTexture, and the choice stays fixed until create runs again.
        if(isFlip){
            textureBuffer = ByteBuffer.allocateDirect(frontTexture.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            textureBuffer.put(frontTexture).position(0);
        }else {
            textureBuffer = ByteBuffer.allocateDirect(backTexture.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            textureBuffer.put(backTexture).position(0);
        }

        indicesBuffer = ByteBuffer.allocateDirect(indices.length * 4)
                .order(ByteOrder.nativeOrder());
        indicesBuffer.put(indices).position(0);

        program = HTGLUtils.loadProgram(vertexShaderSource, fragmentShaderSource);

        // The program must be in use while the identity matrices are uploaded below, because
        // glUniform calls apply to the current program.
        GLES20.glUseProgram(program);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMvpMatrix");
        textureMatrixLocation = GLES20.glGetUniformLocation(program, "uTextureMatrix");
        textureLocation = GLES20.glGetUniformLocation(program, "uTexture");

        GLES20.glGenFramebuffers(1, frameBufferId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId[0]);
        GLES20.glGenTextures(1, frameBufferTextureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextureId[0]);
        // Allocates an empty RGBA texture of the image size and attaches it as the framebuffer's
        // color target, so drawing into this framebuffer fills the texture.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, imageWidth, imageHeight,
                0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering without mipmaps keeps the texture complete for sampling, and clamping
        // stops edge texels wrapping to the opposite side.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float)GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float)GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float)GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float)GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameBufferTextureId[0], 0);
        // With identity matrices the quad is drawn as is and the texture coordinates are used
        // unchanged until setTextureMatrix is called.
        Matrix.setIdentityM(mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        Matrix.setIdentityM(textureMatrix,0);
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0);
        // Unbinds the framebuffer and program so later drawing by other code goes to the default
        // target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);
        isCreate = true;
    }

    public void destroy() {
        isCreate = false;
        // These deletes need the same GL context that was current during create.
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteFramebuffers(1, frameBufferId, 0);
        GLES20.glDeleteTextures(1, frameBufferTextureId, 0);
    }

    public void setTextureMatrix(float[] matrix) {
        GLES20.glUseProgram(program);
        // Stores the caller's array itself and uploads the uniform now. takePicture never
        // re-uploads it, so later edits to that array take effect only on the next call here.
        textureMatrix = matrix;
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0);
        GLES20.glUseProgram(0);
    }

    public void takePicture(int textureId, ByteBuffer output) {
        // A zero texture id, or a renderer not yet created, logs an error and returns with output
        // left untouched.
        if(textureId == 0 || !isCreate) {
            HTLog.error(TAG, "input valid textureId or create first");
            return;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId[0]);
        GLES20.glUseProgram(program);
        // Clears to transparent white before drawing.
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The viewport matches the framebuffer size, so the quad fills exactly imageWidth by
        // imageHeight pixels.
        GLES20.glViewport(0, 0, imageWidth, imageHeight);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureLocation, 0);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_BYTE, indicesBuffer);
        // Reads from the framebuffer bound above, so it has to run before the final unbind. output
        // needs at least width*height*4 bytes remaining, for example 3,686,400 for 720 by 1280.
        GLES20.glReadPixels(0, 0, imageWidth, imageHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, output);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
        // Resets texture, program and framebuffer bindings to zero so the caller's GL state is not
        // left pointing at this renderer's objects.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
