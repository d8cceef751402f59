package com.daldania.fastcleaner.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {
    @Test
    public void idCardNeedsEighteenCharactersARealDateAndTheCheckCharacter() {
        assertTrue(StringUtil.isIDCard("11010519491231002X"));
        assertTrue(StringUtil.isIDCard("11010519491231002x"));
        assertTrue(StringUtil.isIDCard("110101199003071233"));
        assertFalse(StringUtil.isIDCard("110101199003071234"));
        assertFalse(StringUtil.isIDCard("110101199002301236"));
        assertFalse(StringUtil.isIDCard("11010119900307123"));
        assertFalse(StringUtil.isIDCard("1101011990030712X3"));
        assertFalse(StringUtil.isIDCard(null));
    }
}
