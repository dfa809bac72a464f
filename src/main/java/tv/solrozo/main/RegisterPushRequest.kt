package tv.solrozo.main

import tv.solrozo.main.base.BaseAccountRequest

class RegisterPushRequest(body: RegisterPushRequestBody) :
    BaseAccountRequest<Void>("user/channel", body = body)
