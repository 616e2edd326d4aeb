package api

import java.io.IOException

// An HTTP error status from the backend.
class ApiException(val code: Int, message: String) : IOException(message)
