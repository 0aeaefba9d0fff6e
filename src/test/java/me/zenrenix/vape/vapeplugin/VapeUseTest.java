package me.zenrenix.vape.vapeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class VapeUseTest {

    @TempDir
    File plugins;

    StandIn server;

    /**
     * Starts the server with break-chance and chance-of-poison set to the chance, and has Admin
     * give Steve the vape of that flavor.
     */
    private void start(int chance, String flavor) throws Exception {
        server = new StandIn(plugins);
        // The patterns are regexes matched against the bundled text, so they must equal its lines
        // exactly or nothing changes. Writing before start means the plug-in finds this file
        // already in the data folder.
        server.config("break-chance: 10", "break-chance: " + chance, "chance-of-poison: 5", "chance-of-poison: " + chance);
        server.start();
        // Holding slot 0 makes Steve join, so the give finds him; Admin's op status lets him give.
        server.type("op Admin", "Steve hold 0", "Admin /vape give Steve " + flavor);
    }

    @ParameterizedTest
    @CsvSource({
        "medicinal, 'You feel your wounds close.', FIZZ, REGENERATION amplifier 1",
        "juicy, 'You feel stronger, faster and healthier.', BURP, REGENERATION amplifier 1; INCREASE_DAMAGE amplifier 1; SPEED amplifier 1",
        "bouncer, 'You feel light on your feet.', FIZZ, JUMP amplifier 1",
        "swift, 'You feel quick.', FIZZ, SPEED amplifier 1",
        "gapple, 'You taste golden apple.', BURP, ABSORPTION amplifier 0; REGENERATION amplifier 1",
        "protein, 'You feel strong and tough.', FIZZ, INCREASE_DAMAGE amplifier 1; DAMAGE_RESISTANCE amplifier 1"})
    void eachVapeGivesItsEffectsAndAtChance100BreaksAndPoisons(String flavor, String message, String sound, String effects) throws Exception {
        start(100, flavor);

        String shown = server.type("Steve right-click");

        List<String> expected = new ArrayList<>();
        // Order counts: the flavor's effects come first, in CSV order, then the poison line. For
        // juicy that is REGENERATION, INCREASE_DAMAGE and SPEED, each 200 ticks, then POISON
        // amplifier 0 for 400 ticks.
        for (String effect : effects.split("; ")) {
            expected.add("[Steve] effect " + effect + " for 200 ticks");
        }
        expected.add("[Steve] effect POISON amplifier 0 for 400 ticks");
        List<String> given = new ArrayList<>();
        for (String line : shown.split("\n")) {
            // Only Steve's effect lines are kept, so messages, sounds and inventory lines between
            // them don't upset the list comparison.
            if (line.startsWith("[Steve] effect ")) {
                given.add(line);
            }
        }
        assertEquals(expected, given);
        assertTrue(shown.contains("[Steve] » " + message + "\n"), shown);
        // Sounds are printed under the world's name, not the player's.
        assertTrue(shown.contains("[world] sound " + sound + " at "), shown);
        assertTrue(shown.contains(" particles at "), shown);
        // At chance 100 the vape must both leave the inventory and produce the broke message.
        assertTrue(shown.contains("[Steve] inventory - 1 STICK \"Vape Pen\"") && shown.contains("[Steve] » Your vape broke.\n"), shown);
    }

    @Test
    void atChance0NothingBreaksOrPoisons() throws Exception {
        start(0, "medicinal");

        String shown = server.type("Steve right-click");

        assertTrue(shown.contains("effect REGENERATION"), shown);
        // At chance 0 the effect still applies, but there is no break message, no poison and no
        // item removed.
        assertFalse(shown.contains("broke") || shown.contains("POISON") || shown.contains("inventory -"), shown);
    }

    @Test
    void refusedWithoutItsPermission() throws Exception {
        start(0, "swift");

        // Denying only the swift permission is enough to block the use, and no effect line of any
        // kind may follow.
        String shown = server.type("deny Steve vape.use.swift", "Steve right-click");

        assertTrue(shown.contains("[Steve] You do not have permission to use this vape.\n"), shown);
        assertFalse(shown.contains("effect"), shown);
    }

    @Test
    void secondUseWaitsForTheCooldownUnlessBypassed() throws Exception {
        start(0, "swift");
        server.type("Steve right-click");

        String again = server.type("Steve right-click");
        // The second click comes right after the first, well inside the cooldown, so it must print
        // the wait message and apply nothing.
        assertTrue(again.contains("[Steve] » You must wait "), again);
        assertFalse(again.contains("effect"), again);

        // Admin, an operator, uses his own swift vape twice. His second click still gives SPEED,
        // so an operator is expected to skip the cooldown.
        server.type("Admin /vape give Admin swift", "Admin right-click");
        assertTrue(server.type("Admin right-click").contains("[Admin] effect SPEED"));
    }

    @Test
    void leftClickOrEmptyHandDoesNothing() throws Exception {
        start(0, "swift");

        // The output must be empty, not just free of effects: a left-click prints nothing at all.
        assertEquals("", server.type("Steve left-click"));
        server.type("Steve hold 1");
        // With slot 1 held, a right-click is expected to print nothing.
        assertEquals("", server.type("Steve right-click"));
    }
}
