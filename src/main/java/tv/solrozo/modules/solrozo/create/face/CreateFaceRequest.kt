/*
 * Request to the face-create path on appApiBaseUrl, sending image and icon as a
 * CreateFaceRequestBody.
 */
package tv.solrozo.modules.solrozo.create.face

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.appApiBaseUrl

class CreateFaceRequest(val image: String, val icon: String) : BaseAccountRequest(appApiBaseUrl, "solrozo/mv/create/face/create", body = CreateFaceRequestBody(image, icon)) {
}
