/*
 * Tests the Config class's text format, where each entry is a line "Key= value;" and a list is
 * written in braces: writing a key twice keeps the first value, comment lines are skipped when
 * reading, and list items come back without their spaces.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class ConfigTest {
    private final Config config = new Config();

    @Test
    void duplicateKeyIsRefused() {
        config.println("Area", "16");
        config.println("Area", "8");
        config.printsln("Area", "a", "b");
        // Only the first write lands: the second println and the printsln for the same key leave
        // Content unchanged.
        assertEquals("Area= 16;\n", config.Content);
    }

    @Test
    void keyWithNoValueGivesEmptyString() {
        config.Content = "Area= ;\nYAvance= 64;\n";
        assertTrue(config.existsKey("Area"));
        assertEquals("", config.getValue("Area"));
        assertEquals("64", config.getValue("YAvance"));
    }

    @Test
    void commentLinesAreSkipped() {
        config.printlnComment("Area 0 - 256");
        config.printlnComment("");
        config.println("Area", "16");
        assertEquals("16", config.getValue("Area"));
        config.Content = "Area= 8;\n//fin";
        // Content ends in a comment with no newline; the preemptive timeout makes the test fail,
        // not hang, if the search for a missing key does not stop at the end of the text.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> assertFalse(config.existsKey("YAvance")));
    }

    @Test
    void listWithSpacesAfterCommasIsParsed() {
        config.Content = "Excluir= {minecraft:stone, minecraft:dirt,  minecraft:sand};\n";
        // Two spaces after the second comma still give a bare item.
        assertArrayEquals(new String[] {"minecraft:stone", "minecraft:dirt", "minecraft:sand"}, config.getValues("Excluir"));
    }
}
