/*
 * Checks ResourceDictionary.getMessage with the bundle found for Logger: arguments fill the
 * pattern, no arguments give the raw pattern, and a missing key or bundle gives the key.
 */
package com.obnonor.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obnonor.common.log.Logger;

import org.junit.jupiter.api.Test;

class ResourceDictionaryTest
{
    @Test
    void messageOfTheClassBundleIsFormattedWithItsArguments()
    {
        // The three strings fill {0}, {1} and {2} in that order.
        assertEquals( "Invalid element under /a in b.xml: only <c> elements name log consumers.",
            ResourceDictionary.getMessage( "invalidConsumerTag", Logger.class, new String[] { "/a", "b.xml", "c" } ) );
    }

    @Test
    void withoutArgumentsTheTextIsAsWrittenAndAMissingMessageGivesTheKey()
    {
        // no arguments: the text is a pattern the caller may format itself
        assertEquals( "Invalid element under {0} in {1}: only <{2}> elements name log consumers.",
            ResourceDictionary.getMessage( "invalidConsumerTag", Logger.class ) );
        // The key comes back even when arguments are given.
        assertEquals( "noSuchKey", ResourceDictionary.getMessage( "noSuchKey", Logger.class, "x" ) );
        // a class without a bundle
        assertEquals( "anyKey", ResourceDictionary.getMessage( "anyKey", ResourceDictionaryTest.class ) );
    }
}
