/*
 * Process-wide singleton holding an on/off flag and a String-to-Long map.
 */
package ads.limit

object LongValueCache {
    var enabled = false
    var timestamps = HashMap<String, Long>()
}
