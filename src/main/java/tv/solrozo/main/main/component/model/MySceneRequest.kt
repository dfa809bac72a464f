/*
 * Account request for solrozo/myscene, sending page as start, limit 50.
 */
package tv.solrozo.main.main.component.model

import tv.solrozo.main.base.BaseAccountRequest

class MySceneRequest(page: Int) :
    BaseAccountRequest("solrozo/myscene", queries = MySceneRequestQueries(page, 50))
