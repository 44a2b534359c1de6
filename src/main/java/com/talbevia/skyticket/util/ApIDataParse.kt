/*
 * Parses a line-based "key=value" response body into a result code and a list of records. The
 * constructor splits the text into lines, and parseLine/parseData sort them into two TreeMaps by
 * prefix. setDataArray then groups keys shaped like "data[N][field]" into one map per N and
 * renumbers the groups 0..count-1 in numeric order of N. Callers read the outcome through
 * dataCount, getDataValue and resCode once construction has finished.
 */
package com.talbevia.skyticket.util

import java.util.TreeMap

class ApIDataParse(entity: String) {
    private val _arrResCode = TreeMap<String, String>()
    private val _arrDataTemp = TreeMap<String, String>()
    private val _arrData = HashMap<Int, HashMap<String, String?>>()

    init {
        // Trailing empty lines are dropped; a line without '=' stores nothing, and lines starting
        // with neither prefix are ignored.
        var line = entity.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        for (strLine in line) {
            parseLine(strLine)
        }
        setDataArray()
    }

    private fun parseLine(line: String?): Boolean {
        var line = line
        line = line!!.trim { it <= ' ' }
        // The stored key is the whole text before '=', untrimmed, so "res_code =0" is stored under
        // "res_code " and resCode cannot see it; a repeated key keeps the last value.
        if (line.startsWith("res_code")) {
            if (!parseData(line, _arrResCode)) return false
        } else if (line.startsWith("data")) {
            if (!parseData(line, _arrDataTemp)) return false
        }
        return true
    }

    private fun setDataArray(): Boolean {
        val tempData = TreeMap<String, HashMap<String,String?>>()
        var item:HashMap<String,String?>? = null

        var index = -1
        // Keys are walked in string order, and all keys sharing the prefix "data[N][" are
        // adjacent, so each record is collected in one run.
        for(key in _arrDataTemp.keys) {
            // 数字を取得
            var dotIndex = key.indexOf("[")
            val closeIndex = key.indexOf("]")
            // Any malformed key returns before the copy into _arrData, which then stays empty and
            // dataCount reads 0.
            if(dotIndex == -1 || closeIndex == -1) return false
            // Rejects empty brackets "[]" and a ']' that comes before '['.
            if(closeIndex - dotIndex <= 1) return false
            var strKey = key.substring(dotIndex + 1, closeIndex)
            if(!chkNumeric(strKey)) return false

            // 残りの文字列を取得
            if(key.length - (closeIndex + 1) <= 0) return false
            var mixedKey = key.substring(closeIndex + 1)
            if(!mixedKey.startsWith("[") ) return false
            if(!mixedKey.endsWith("]")) return false
            if(mixedKey.length <= 2) return false
            // "[name]" becomes the field name "name"; a bare "[]" was rejected just above.
            mixedKey = mixedKey.substring(1,mixedKey.length - 1)

            // item の準備
            val value = _arrDataTemp[key]
            val currentIndex = strKey.toInt()
            if(index != currentIndex) {
                // Zero-padding restores numeric order: "data[10]" sorts before "data[2]" as text,
                // but "00002" sorts before "00010", so record 2 becomes index 0 and record 10
                // becomes index 1.
                if(item != null) tempData[String.format("%1\$05d",index)] = item
                item = HashMap<String,String?>()
                index = strKey.toInt()
            }

            item!!.put( mixedKey, value )
        }
        if(item != null) tempData[String.format("%1\$05d",index)] = item

        var count = 0
        for (sortedItem in tempData!!.values) {
            _arrData[count++] = sortedItem
        }

        return true
    }

    private fun chkNumeric(key: String): Boolean {
        return try {
            Integer.parseInt(key)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun parseData(strLine: String, output: TreeMap<String, String>): Boolean {
        val equalLocation = strLine.indexOf("=")
        if (equalLocation == -1) return false
        if (equalLocation == strLine.length) return false
        val strKey = strLine.substring(0, equalLocation)
        val strValue = strLine.substring(equalLocation + 1)
        output[strKey] = strValue
        return true
    }

    val dataCount: Int get() {
        return _arrData.size
    }

    fun getDataValue(index: Int, key: String): String? {
        // index must be in 0 until dataCount; otherwise the !! throws.
        return (_arrData[index])!![key]
    }

    val resCode: String?
        get() = _arrResCode["res_code"]
}
