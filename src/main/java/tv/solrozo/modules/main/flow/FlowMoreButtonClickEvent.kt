/*
 * Event carrying the flow tab whose more button was clicked.
 */
package tv.solrozo.modules.main.flow

import tv.solrozo.components.custom.FlowTabData

class FlowMoreButtonClickEvent constructor(val tab: FlowTabData)
