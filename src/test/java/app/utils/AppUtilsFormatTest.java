/*
 * Fixes the two-string results of the range formatters: the text and a suffix.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The range formatting that the financing list and detail show, for the bounds that the financing
 * tests' products don't take: only a lower or an upper bound, or both equal.
 */
public class AppUtilsFormatTest {

    @Test
    public void amountsInWan() {
        // Amounts are divided by 10000. When one bound is 0 the other is shown alone, so 0 to
        // 500000 gives "50".
        assertArrayEquals(new String[]{"50", ""}, AppUtils.formatWanRange(0, 500000));
        assertArrayEquals(new String[]{"10", ""}, AppUtils.formatWanRange(100000, 0));
        // Equal bounds collapse to one value, and the suffix stays empty.
        assertArrayEquals(new String[]{"30", ""}, AppUtils.formatWanRange(300000, 300000));
    }

    @Test
    public void rates() {
        // Rates keep one decimal, so 4 becomes "4.0".
        assertArrayEquals(new String[]{"6.5", ""}, AppUtils.formatPercentRange(0, 6.5));
        assertArrayEquals(new String[]{"4.0", ""}, AppUtils.formatPercentRange(4, 0));
        // Unlike the one-sided cases, equal rates return "%" as the suffix.
        assertArrayEquals(new String[]{"5.0", "%"}, AppUtils.formatPercentRange(5, 5));
    }

    @Test
    public void termsAsPlainNumbers() {
        // Terms are formatted as whole numbers with no decimal, and the suffix is always empty in
        // these cases.
        assertArrayEquals(new String[]{"36", ""}, AppUtils.formatIntRange(0, 36));
        assertArrayEquals(new String[]{"12", ""}, AppUtils.formatIntRange(12, 0));
        assertArrayEquals(new String[]{"12", ""}, AppUtils.formatIntRange(12, 12));
    }
}
