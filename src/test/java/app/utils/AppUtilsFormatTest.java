package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The range and type formatting that the financing list and detail show. */
public class AppUtilsFormatTest {

    @Test
    public void amountsInWan() {
        assertArrayEquals(new String[]{"50", ""}, AppUtils.formatWanRange(0, 500000));
        assertArrayEquals(new String[]{"10", ""}, AppUtils.formatWanRange(100000, 0));
        assertArrayEquals(new String[]{"30", ""}, AppUtils.formatWanRange(300000, 300000));
        assertArrayEquals(new String[]{"10-300", ""}, AppUtils.formatWanRange(100000, 3000000));
    }

    @Test
    public void ratesCarryPercent() {
        assertArrayEquals(new String[]{"6.5", "%"}, AppUtils.formatPercentRange(0, 6.5));
        assertArrayEquals(new String[]{"4.0", "%"}, AppUtils.formatPercentRange(4, 0));
        assertArrayEquals(new String[]{"5.0", "%"}, AppUtils.formatPercentRange(5, 5));
        assertArrayEquals(new String[]{"3.85-7.2", "%"}, AppUtils.formatPercentRange(3.85, 7.2));
    }

    @Test
    public void termsAsPlainNumbers() {
        assertArrayEquals(new String[]{"36", ""}, AppUtils.formatIntRange(0, 36));
        assertArrayEquals(new String[]{"12", ""}, AppUtils.formatIntRange(12, 0));
        assertArrayEquals(new String[]{"12", ""}, AppUtils.formatIntRange(12, 12));
        assertArrayEquals(new String[]{"6-36", ""}, AppUtils.formatIntRange(6, 36));
    }

    @Test
    public void repayAndCompanyTypesByName() {
        assertEquals("按月付息到期还本,一次性还本付息", AppUtils.mapRepayType("3,4"));
        assertEquals("分期还本付息", AppUtils.mapRepayType("8"));
        assertEquals("小额贷款公司,融资租赁公司", AppUtils.mapFinanceCompanyType("4,5"));
        assertEquals("消费金融公司,资产管理公司", AppUtils.mapFinanceCompanyType("8,9"));
    }
}
