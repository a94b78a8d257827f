/*
 * Holds a set of IPv4 addresses as non-overlapping inclusive ranges, keyed by start address and
 * built from a delimited list of CIDR blocks. Before adding each block, parse cuts the block's
 * span out of the existing ranges. As a result, a later block replaces whatever it overlapped.
 * Iteration turns the ranges back into aligned CIDR blocks.
 */
package com;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class IpSet implements Iterable<IpAddress> {
    /**
     * The key is a range's first address and the value its last, both inclusive.
     */
    public final TreeMap<Long, Long> ranges = new TreeMap<>();

    public IpSet() {
    }

    public IpSet(IpSet other) {
        ranges.putAll(other.ranges);
    }

    public static IpSet parse(String list) {
        IpSet set = new IpSet();
        try {
            for (String part : Delimiters.PATTERN.split(list.trim())) {
                IpAddress block = new IpAddress(part);
                set.exclude(block);
                set.ranges.put(block.address, block.end());
            }
        } catch (UnknownHostException e) {
            // Any malformed block makes the whole parse return null rather than a partial set.
            return null;
        }
        return set;
    }

    public final void exclude(IpAddress block) {
        long start = block.address;
        long end = block.end();
        // A range starting at or before start may reach into the block. It is cut to end at
        // start-1, and if it ran past end, its tail after end is kept as a new range.
        Map.Entry<Long, Long> before = ranges.floorEntry(start);
        if (before != null && before.getValue() >= start) {
            ranges.put(before.getKey(), start - 1);
            // When that range began exactly at start, the cut leaves an empty range with its end
            // below its start, so the range is removed.
            if (before.getKey() == start) {
                ranges.remove(start);
            }
            if (before.getValue() > end) {
                ranges.put(end + 1, before.getValue());
            }
        }
        // Ranges starting inside the block are removed, keeping only any part beyond end.
        // Iterating over a copy avoids changing the map while walking its view.
        for (Map.Entry<Long, Long> e : new ArrayList<>(ranges.subMap(start, true, end, true).entrySet())) {
            ranges.remove(e.getKey());
            if (e.getValue() > end) {
                ranges.put(end + 1, e.getValue());
            }
        }
    }

    @Override
    public final Iterator<IpAddress> iterator() {
        List<IpAddress> blocks = new ArrayList<>();
        for (Map.Entry<Long, Long> e : ranges.entrySet()) {
            long start = e.getKey();
            while (start <= e.getValue()) {
                long size = start == 0 ? 1L << 32 : Long.lowestOneBit(start);
                while (size > e.getValue() - start + 1) {
                    size >>= 1;
                }
                blocks.add(new IpAddress(start, 32 - Long.numberOfTrailingZeros(size)));
                start += size;
            }
        }
        return blocks.iterator();
    }
}
