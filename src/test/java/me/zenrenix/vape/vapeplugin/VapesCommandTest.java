/*
 * Writes a vapes.yml with two vapes, keyed minty and berry, into the data folder before start, so
 * the plug-in loads them from there. The tests check that /vapes give hands the sender the vape of
 * that key, and that any other form only shows the usage.
 */
package me.zenrenix.vape.vapeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VapesCommandTest {

    @TempDir
    File plugins;

    StandIn server;

    @BeforeEach
    void startWithTwoVapes() throws Exception {
        new File(plugins, "Vape").mkdirs();
        Files.write(new File(plugins, "Vape/vapes.yml").toPath(), ("minty:\n  name: Minty\n  effects:\n    SPEED: 1\n  lore: [Mint]\n  item: STICK\n"
            + "berry:\n  name: Berry\n  effects:\n    JUMP: 2\n  lore: [Berry, Sweet]\n  item: STICK\n").getBytes(StandardCharsets.UTF_8));
        server = new StandIn(plugins);
        server.start();
        server.type("Steve hold 0");
    }

    @Test
    void giveHandsTheSenderTheVapeOfThatName() throws Exception {
        // The given item is printed with the vape's name as its display name and its lore list,
        // and it must be the first output line.
        assertTrue(server.type("Steve /vapes give berry").startsWith("[Steve] inventory + 1 STICK \"Berry\" [Berry, Sweet]\n"));
    }

    @Test
    void anUnknownNameOrNoGiveGivesNothing() throws Exception {
        assertEquals("[Steve] /vapes give <name>\n", server.type("Steve /vapes give mango"));
        assertEquals("[Steve] /vapes give <name>\n", server.type("Steve /vapes"));
        // The display name "Minty" stands where "give" belongs, so it counts as wrong usage too.
        assertEquals("[Steve] /vapes give <name>\n", server.type("Steve /vapes minty Minty"));
    }
}
