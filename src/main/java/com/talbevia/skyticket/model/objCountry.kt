/*
 * Mutable holder for a country's code and display name; the constructor takes the code first.
 */
package com.talbevia.skyticket.model

class objCountry {
    var country_name: String? = null
    var country_code: String? = null

    constructor(country_code: String?, country_name: String?) {
        this.country_code = country_code
        this.country_name = country_name
    }
}
