/*
 * Fetches a JSON settings file on an IO thread and may then open ThankYouActivity. A failed fetch
 * opens the page with no image. A successful fetch opens it with the configured image, or an empty
 * string, when booleanOrTrue(showBlockingPage) holds.
 */
package th.co.selrira.common.end_of_service

import android.content.Context
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pelnetro.EndOfServiceDto
import okhttp3.OkHttpClient
import okhttp3.Request
import utils.booleanOrTrue

private val apiService by lazy { OkHttpClient() }

private val gson by lazy { Gson() }

fun Context.showThankYouIfNeeded() {
    // Runs on the main thread, so the activity starts there; only the fetch moves to IO.
    CoroutineScope(Dispatchers.Main).launch {
        val result = fetchConfig()
        val data = if (result.isFailure) {
            ThankYouActivity.startWithoutImage(this@showThankYouIfNeeded)
            return@launch
        } else {
            result.getOrNull()
        }
        if (booleanOrTrue(data?.showBlockingPage)) {
            ThankYouActivity.start(this@showThankYouIfNeeded, data?.image ?: "")
        }
    }
}

private suspend fun fetchConfig(): Result<EndOfServiceDto?> = withContext(Dispatchers.IO) {
    // The random query value makes each URL unique, so caches can't return an old copy; the
    // backend.storage system property can replace the base.
    val url = System.getProperty("backend.storage", "https://storage.googleapis.com/") +
        "example-bucket/settings.json?ignoreCache=${UUID.randomUUID()}"
    val request: Request = Request.Builder()
        .url(url)
        .build()

    return@withContext try {
        val response = apiService.newCall(request).execute()
        val body = response.body?.string()
        // Malformed JSON or a network error is caught and becomes a failure, while a missing body
        // gives a null DTO inside a success.
        val dto = gson.fromJson(body, EndOfServiceDto::class.java)
        Result.success(dto)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
