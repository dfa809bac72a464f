/*
 * Builds an account request to the combo renderer templates endpoint on the API base URL, sending
 * the template type and the renderer types as query parameters.
 */
package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.getApiBaseUrl

class GetRenderTemplateListRequest(
    templateType: Int = 1,
    typeList: List<MVRenderTemplateType>,
) : BaseAccountRequest(
    getApiBaseUrl(),
    "yinhua/getComboRendererTemplatesV2",
    queries = GetRenderTemplateListRequestQueries(
        template_type = templateType,
        renderer_type = typeList.map { it.value }
    )
)
