/*
 * Receives profiled OkHttp traffic, with every call tagged by a caller-chosen key so that a
 * request, its response or exception, and its duration can be matched up.
 */
package io.galnevia.okhttp.profiler.transfer;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface DataTransfer {
    void sendRequest(@NotNull String key, @NotNull Request request) throws IOException;

    void sendResponse(@NotNull String key, @NotNull Response response) throws IOException;

    void sendException(@NotNull String key, @NotNull Exception ex);

    void sendDuration(@NotNull String key, long duration);
}
