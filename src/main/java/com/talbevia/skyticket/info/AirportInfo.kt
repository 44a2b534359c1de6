/*
 * Mutable holder of two nullable text fields, both starting null.
 */
package com.talbevia.skyticket.info

class AirportInfo {
    var airport_no: String? = null
    var airport_name: String? = null

}
