/*
 * Glide model loader that turns any File into a ByteBuffer holding the file's bytes, unchanged.
 * The factory builds a fresh loader, handles accepts every file, and buildLoadData keys the load
 * on the file and pairs it with a fetcher. The fetcher reads the whole file synchronously in
 * loadData and reports either the buffer or the IOException to Glide's callback.
 */
package tv.solrozo.components.utils

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

class EncryptFileLoader : ModelLoader<File, ByteBuffer> {

    class EncryptFileByteBufferFetcher(private val file: File) : DataFetcher<ByteBuffer> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
            try {
                // The data is reported as DataSource.LOCAL, so Glide treats it as a local read.
                callback.onDataReady(ByteBufferUtil.fromFile(file))
            } catch (e: IOException) {
                Log.isLoggable(TAG, Log.DEBUG)
                // The error has to reach the callback, or the Glide request would never finish.
                callback.onLoadFailed(e)
            }
        }

        /**
         * There is nothing to release or interrupt, because the read completes inside loadData.
         */
        override fun cleanup() {
        }

        override fun cancel() {
        }

        override fun getDataClass(): Class<ByteBuffer> {
            return ByteBuffer::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }
    }

    class Factory : ModelLoaderFactory<File, ByteBuffer> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<File, ByteBuffer> {
            return EncryptFileLoader()
        }

        override fun teardown() {
        }
    }

    override fun handles(file: File): Boolean {
        // handle all type of files.
        return true
    }

    override fun buildLoadData(
        file: File,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<ByteBuffer> {
        return ModelLoader.LoadData(
            ObjectKey(file),
            EncryptFileByteBufferFetcher(file)
        )
    }

    companion object {
        const val TAG = "EncryptFileLoader"
    }
}
