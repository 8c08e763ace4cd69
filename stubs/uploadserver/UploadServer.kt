// Stand-in for the app's upload server (POST <host>playlet/upload, the feed dump the upload page sends):
// a small HTTP server on this machine that stores every request it receives (headers and body, in
// memory and as files in [dir]) and answers "true". Point config.NetworkConfig.host (system property
// "net.host") at http://localhost:<port>/.
package uploadserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class UploadServer(port: Int = 8780, val dir: File = File("target/upload-server")) {
    class Upload(val method: String, val path: String, val headers: Map<String, List<String>>, val body: String)

    val received = CopyOnWriteArrayList<Upload>()
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val port get() = server.address.port

    init {
        dir.mkdirs()
        server.createContext("/playlet/upload") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val upload = Upload(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.toMap(), body)
            val ok = upload.method == "POST"
            if (ok) {
                received += upload
                File(dir, "upload-${received.size}.json").writeText(body)
            }
            val answer = (if (ok) "true" else "false").toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 405, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
