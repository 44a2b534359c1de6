/*
 * Mutable holder pairing a nullable parameter name with its nullable value.
 */
package com.talbevia.skyticket.model

class ParamNameValuePair {
    var strName: String?
    var strValue: String?

    constructor(strName: String?, strValue: String?) {
        this.strName = strName
        this.strValue = strValue
    }
}
