/*
 * Maps category icon ids 1 to 35 to drawable resources, and looks up the id for a given drawable.
 */
package co.meltato.feature.category

import co.meltato.R
import java.util.HashMap

object CategoryIcons {
    /**
     * Keys run from 1 to 35 with no gaps, so an id outside that range gets null from the map.
     */
    val icons: Map<Int, Int> = HashMap<Int, Int>().also {
        it[1] = R.drawable.ic_category_1
        it[2] = R.drawable.ic_category_2
        it[3] = R.drawable.ic_category_3
        it[4] = R.drawable.ic_category_4
        it[5] = R.drawable.ic_category_5
        it[6] = R.drawable.ic_category_6
        it[7] = R.drawable.ic_category_7
        it[8] = R.drawable.ic_category_8
        it[9] = R.drawable.ic_category_9
        it[10] = R.drawable.ic_category_10
        it[11] = R.drawable.ic_category_11
        it[12] = R.drawable.ic_category_12
        it[13] = R.drawable.ic_category_13
        it[14] = R.drawable.ic_category_14
        it[15] = R.drawable.ic_category_15
        it[16] = R.drawable.ic_category_16
        it[17] = R.drawable.ic_category_17
        it[18] = R.drawable.ic_category_18
        it[19] = R.drawable.ic_category_19
        it[20] = R.drawable.ic_category_20
        it[21] = R.drawable.ic_category_21
        it[22] = R.drawable.ic_category_22
        it[23] = R.drawable.ic_category_23
        it[24] = R.drawable.ic_category_24
        it[25] = R.drawable.ic_category_25
        it[26] = R.drawable.ic_category_26
        it[27] = R.drawable.ic_category_27
        it[28] = R.drawable.ic_category_28
        it[29] = R.drawable.ic_category_29
        it[30] = R.drawable.ic_category_30
        it[31] = R.drawable.ic_category_31
        it[32] = R.drawable.ic_category_32
        it[33] = R.drawable.ic_category_33
        it[34] = R.drawable.ic_category_34
        it[35] = R.drawable.ic_category_35

    }

    /**
     * Does a reverse lookup by scanning every entry for a matching drawable value, so each call
     * costs one pass over all 35 entries.
     */
    fun getPositionBasedOnIcon(icon: Int): Int {
        val sortedMap = mutableMapOf<Int, Int>()
        icons.entries.forEach { entry ->
            if(icon == entry.value){
                sortedMap.put(entry.key, entry.value)
            }
        }

        // If no entry holds the given drawable, the map is empty and first() throws
        // NoSuchElementException. If several keys share the drawable, the key returned follows the
        // HashMap's iteration order.
        return sortedMap.keys.first()
    }
}
