/*
 * Event carrying a flow tab and the position of a page change.
 */
package tv.solrozo.modules.main.flow

import tv.solrozo.components.custom.FlowTabData

class FlowPageChangeEvent constructor(val tab: FlowTabData, val position: Int)
