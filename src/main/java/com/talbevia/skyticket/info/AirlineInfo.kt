/*
 * Mutable holder of nullable text fields, all starting null, plus resorceId, an Int starting at
 * zero.
 */
package com.talbevia.skyticket.info

class AirlineInfo {
    var flight_no: String? = null
    var airlines_no: String? = null
    var airlines_name: String? = null
    var departure_time: String? = null
    var arrival_time: String? = null
    var airlines_image: String? = null
    var resorceId:Int=0
    var url: String? = null

}
