package app.playlist.callback

import android.support.v4.media.b_2
import androidx.fragment.app.l0_2
import androidx.lifecycle.viewModelScope
import app.apicall.UploadFileApiCall
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment
import coroutine.CoroutineLauncher
import http.ContentType
import http.FileBody
import http.HeaderSet
import http.MultipartData
import httputil.HttpUtil
import java.io.File

class UploadFileAction(private val fragment: PlaylistDetailEditFragment) : (File) -> Unit {
  override fun invoke(uploadFile: File) {
    val contentType = ContentType.parse("multipart/form-data")
    val fileBody = FileBody(uploadFile, contentType)
    val name: String? = uploadFile.name
    // Content-Disposition value: form-data; name="file"; filename="..."
    val builder = b_2.a("form-data; name=")
    MultipartData.appendQuotedString(builder, "file")
    // Without a name, the part carries only the field name and no filename.
    if (name != null) {
      builder.append("; filename=")
      MultipartData.appendQuotedString(builder, name)
    }
    val disposition = builder.toString()
    val namesAndValues = ArrayList<String>(20)
    val headerName = "Content-Disposition"
    // Each of the 19 characters of "Content-Disposition" must be visible ASCII from '!' to '~', or
    // require throws.
    for (index in 0 until 19) {
      val c = headerName[index]
      require(c in '!'..'~') {
        HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, index, headerName)
      }
    }
    namesAndValues.add(headerName)
    // The value is trimmed before it is stored with the header name.
    namesAndValues.add(disposition.trim())
    val headers = HeaderSet(namesAndValues.toTypedArray())
    // The body supplies its own type and length, so the part headers must not repeat them.
    require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
    require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }
    val part = MultipartData.Field(headers, fileBody)
    val model = fragment.netViewModel
    val apiCall = l0_2<Any?>(11)
    apiCall.b = CoroutineLauncher.launch(
        model.viewModelScope, null, null, UploadFileApiCall(apiCall, null, model, part), 3, null)
    val onSuccess = UploadCoverSuccessAction(fragment)
    val onError = EditFragmentErrorCallback(fragment)
    apiCall.c = onSuccess
    apiCall.d = onError
  }
}
