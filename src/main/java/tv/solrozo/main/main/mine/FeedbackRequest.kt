/*
 * Sends feedback to solrozo/feedback, passing the type's integer value, image and content as the
 * body.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

class FeedbackRequest(type: FeedbackType, image: String, content: String) :
    BaseAccountRequest("solrozo/feedback", body = FeedbackRequestBody(type.value, image, content))
