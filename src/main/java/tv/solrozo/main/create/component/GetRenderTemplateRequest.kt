/*
 * Account-scoped request that asks solrozo/getRenderer on apiBaseUrl for a render template.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl
import tv.solrozo.main.create.model.TemplateInfo

/**
 * The queries are built from the template's name and updateTime, plus the caller-supplied type.
 */
class GetRenderTemplateRequest(template: TemplateInfo, type: Int) :
    BaseAccountRequest(apiBaseUrl, "solrozo/getRenderer", queries = GetRenderTemplateRequestQueries(template.name, template.updateTime, type))
