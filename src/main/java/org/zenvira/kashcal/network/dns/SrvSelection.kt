package org.zenvira.kashcal.network.dns

/**
 * Stateless SRV ordering per RFC 2782 §"Usage Rules": bucket entries by
 * priority (ascending); for a multi-entry bucket, walk a shrinking list by
 * cumulative-weight selection; single-entry buckets pass through as-is.
 * Weighted selection uses a `(weight+1)`-boosted scheme so weight-0 entries
 * still have a non-zero chance.
 */
object SrvSelection {

    fun order(records: List<SrvRecord>, rng: () -> Double): List<SrvRecord> {
        // Zero or one record needs no ordering and is returned unchanged.
        if (records.size <= 1) return records
        val out = ArrayList<SrvRecord>(records.size)
        records.groupBy { it.priority }.toSortedMap().forEach { (_, bucket) ->
            out.addAll(orderBucket(bucket, rng))
        }
        return out
    }

    private fun orderBucket(bucket: List<SrvRecord>, rng: () -> Double): List<SrvRecord> {
        val remaining = bucket.toMutableList()
        val result = ArrayList<SrvRecord>(bucket.size)
        while (remaining.size > 1) {
            // Weights 0 and 3 give total 1+4=5, so chances of 1/5 and 4/5.
            val total = remaining.sumOf { it.weight + 1 }
            val roll = rng() * total
            var cum = 0.0
            // Used if roll never falls below cum, e.g. when rng returns 1.0.
            var chosenIdx = remaining.lastIndex
            for (i in remaining.indices) {
                cum += remaining[i].weight + 1
                if (roll < cum) { chosenIdx = i; break }
            }
            result += remaining.removeAt(chosenIdx)
        }
        // The last remaining entry is appended without a roll.
        result += remaining[0]
        return result
    }
}
