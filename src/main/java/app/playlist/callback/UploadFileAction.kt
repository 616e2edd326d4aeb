/*
 * Uploads a chosen file as a single multipart part named file for the edit screen. It builds the
 * Content-Disposition header by hand, checks the header name and forbidden headers, and wraps the
 * file body in a MultipartBody.Part. It then launches UploadFileApiCall in the network view
 * model's scope, with ApplyUploadedCoverAction and EditFragmentErrorCallback as its handlers.
 */
package app.playlist.callback

import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import app.apicall.UploadFileApiCall
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment
import kotlinx.coroutines.launch
import com.solsazo.tygsmusic.logic.bean.UploadFileInfo
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadFileAction(private val fragment: PlaylistDetailEditFragment) : (File) -> Unit {
  override fun invoke(uploadFile: File) {
    val contentType = "multipart/form-data".toMediaTypeOrNull()
    val fileBody = uploadFile.asRequestBody(contentType)
    val name: String? = uploadFile.name
    // Content-Disposition value: form-data; name="file"; filename="..."
    val builder = StringBuilder("form-data; name=")
    // For a file named cover.jpg this yields form-data; name="file"; filename="cover.jpg".
    builder.append('"').append("file").append('"')
    if (name != null) {
      builder.append("; filename=")
      builder.append('"').append(name).append('"')
    }
    val disposition = builder.toString()
    val namesAndValues = ArrayList<String>(20)
    val headerName = "Content-Disposition"
    // The loop covers all 19 characters of Content-Disposition; any character outside printable
    // ASCII, space included, makes require throw IllegalArgumentException.
    for (index in 0 until 19) {
      val c = headerName[index]
      require(c in '!'..'~') {
        String.format("Unexpected char %#04x at %d in header name: %s", c.code, index, headerName)
      }
    }
    namesAndValues.add(headerName)
    namesAndValues.add(disposition.trim())
    // headersOf reads the list as alternating name and value entries.
    val headers = headersOf(*namesAndValues.toTypedArray())
    // The part headers must not carry Content-Type or Content-Length; either one makes require
    // throw.
    require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
    require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }
    val part = MultipartBody.Part.create(headers, fileBody)
    val model = fragment.netViewModel
    val apiCall = RequestHolder<UploadFileInfo>(11)
    apiCall.job = model.viewModelScope.launch(block = UploadFileApiCall(apiCall, null, model, part))
    val onSuccess = ApplyUploadedCoverAction(fragment)
    val onError = EditFragmentErrorCallback(fragment)
    apiCall.onSuccess = onSuccess
    apiCall.onError = onError
  }
}
