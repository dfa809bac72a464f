/*
 * Enumerates the nine standard HTTP request methods as named constants.
 */
package tv.solrozo.base.http

enum class HTTPMethod {
    CONNECT, DELETE, GET, HEAD, OPTIONS, PATCH, POST, PUT, TRACE
}
