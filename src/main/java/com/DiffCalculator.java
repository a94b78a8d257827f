/*
 * Fills an LCS table using areItemsTheSame, which takes O(n·m) time and memory, then backtracks
 * through it to emit CHANGED, INSERTED and REMOVED operations.
 */
package com;

import java.util.ArrayList;

// Smallest edit between two lists (longest common subsequence), as adapter notifications.
public final class DiffCalculator {
    public static DiffOutcome calculateDiff(AppDiffCallback callback) {
        final int n = callback.oldItems.size();
        final int m = callback.newItems.size();
        // lcs[i][j] is the longest common run between the first i old items and the first j new
        // items; row 0 and column 0 stay 0.
        final int[][] lcs = new int[n + 1][m + 1];
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= m; j++) {
                lcs[i][j] = callback.areItemsTheSame(i - 1, j - 1)
                    ? lcs[i - 1][j - 1] + 1 : Math.max(lcs[i - 1][j], lcs[i][j - 1]);
            }
        }
        // Walked from the end, so each position is still valid when its notification is sent.
        final ArrayList<int[]> ops = new ArrayList<>();
        int i = n;
        int j = m;
        while (i > 0 || j > 0) {
            if (i > 0 && j > 0 && callback.areItemsTheSame(i - 1, j - 1) && lcs[i][j] == lcs[i - 1][j - 1] + 1) {
                // Matched items whose contents differ are reported as CHANGED at old index i-1.
                if (!callback.areContentsTheSame(i - 1, j - 1)) ops.add(new int[]{DiffOutcome.CHANGED, i - 1});
                i--;
                j--;
            } else if (j > 0 && (i == 0 || lcs[i][j - 1] >= lcs[i - 1][j])) {
                ops.add(new int[]{DiffOutcome.INSERTED, i});
                j--;
            } else {
                ops.add(new int[]{DiffOutcome.REMOVED, i - 1});
                i--;
            }
        }
        return new DiffOutcome(ops);
    }
}
