package app.page.handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * DataStore's SingleProcessDataStore, as the handlers in this package use it: one file read through
 * [serializer] into [state] on the first read request, updates applied one at a time by the actor
 * that drains [requests] (StateCollectSuspend) and written to a temporary file that replaces the
 * file. A corrupt file goes to [corruptionHandler], whose data is written instead.
 */
class FileCache(
    val produceFile: () -> File,
    val serializer: Serializer<Any?>,
    val corruptionHandler: CorruptionHandler<Any?>?,
    val scope: CoroutineScope,
) : DataStore<Any?> {
    companion object {
        /** DataStore's registry of the files that have an active store, and its lock (LambdaDispatcher kind 0 clears an entry). */
        val activeFiles = mutableSetOf<String>()
        val lock = Any()
    }

    val state = MutableStateFlow<StoreState<Any?>>(Initial)
    val requests = Channel<Message<Any?>>(Channel.UNLIMITED)
    val file: File by lazy { produceFile().also { synchronized(lock) { activeFiles.add(it.absolutePath) } } }

    override val data: Flow<Any?> = FlowCollectAdapter { StateReadSuspend(this@FileCache)(this) }

    init {
        scope.coroutineContext[Job]?.invokeOnCompletion { cause ->
            LambdaDispatcher(this, 0)(cause)
            state.value = closedState(cause)
            requests.close(cause)
        }
        scope.launch {
            for (msg in requests) StateCollectSuspend(this@FileCache)(msg)
        }
    }

    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        val reply = CompletableDeferred<Any?>()
        requests.send(WriteRequest(transform, reply, state.value, kotlin.coroutines.coroutineContext))
        return reply.await()
    }

    suspend fun readState() {
        state.value = try {
            Data(readDataOrHandleCorruption())
        } catch (e: Throwable) {
            Failed(e)
        }
    }

    suspend fun handleUpdate(msg: WriteRequest<*>) {
        @Suppress("UNCHECKED_CAST")
        val request = msg as WriteRequest<Any?>
        request.reply.completeWith(runCatching {
            when (val current = state.value) {
                is Data<*> -> transformAndWrite(request)
                is ErrorState<*> -> throw current.error
                is Failed<*>, Initial -> {
                    // Only the state the caller saw is read again; a newer failure is reported.
                    if (current !== request.state) throw (current as? Failed<*>)?.error ?: IllegalStateException("store not read")
                    readState()
                    (state.value as? Failed<*>)?.let { throw it.error }
                    transformAndWrite(request)
                }
            }
        })
    }

    private suspend fun transformAndWrite(request: WriteRequest<Any?>): Any? {
        val current = (state.value as Data<*>).value
        val newData = withContext(request.context) { request.transform(current) }
        if (current == newData) return current
        writeData(newData)
        state.value = Data(newData)
        return newData
    }

    private suspend fun readDataOrHandleCorruption(): Any? = try {
        readData()
    } catch (ex: CorruptionException) {
        val newData = (corruptionHandler ?: throw ex).handleCorruption(ex)
        writeData(newData)
        newData
    }

    private suspend fun readData(): Any? = try {
        FileInputStream(file).use { serializer.readFrom(it) }
    } catch (ex: FileNotFoundException) {
        if (file.exists()) throw ex
        serializer.defaultValue
    }

    private suspend fun writeData(newData: Any?) {
        file.absoluteFile.parentFile?.mkdirs()
        val scratch = File(file.absolutePath + ".tmp")
        FileOutputStream(scratch).use { stream ->
            serializer.writeTo(newData, stream)
            stream.fd.sync()
        }
        if (!scratch.renameTo(file)) throw IOException("Unable to rename $scratch to $file")
    }
}
