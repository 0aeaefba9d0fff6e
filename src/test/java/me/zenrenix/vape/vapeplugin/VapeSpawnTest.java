package me.zenrenix.vape.vapeplugin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class VapeSpawnTest {

    @TempDir
    File plugins;

    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = new StandIn(plugins);
        server.start();
        server.type("op Admin", "Steve hold 0");
    }

    @Test
    void listShowsTheSixFlavors() throws Exception {
        assertTrue(server.type("Steve /vape list").contains(
            "[Steve] - Medicinal\n[Steve] - Juicy\n[Steve] - Bouncer\n[Steve] - Swift\n[Steve] - Protein\n[Steve] - Gapple\n"));
    }

    @Test
    void helpShowsTheCommands() throws Exception {
        assertTrue(server.type("Steve /vape help").contains("[Steve] - /vape give <username> <flavor>\n"));
    }

    @Test
    void giveHandsTheNamedPlayerTheVape() throws Exception {
        assertTrue(server.type("Admin /vape give Steve swift").contains(
            "[Steve] inventory + 1 STICK \"Vape Pen\" [Flavor: Swift]\n[Steve] » You were given one Swift Vape.\n"));
    }

    @Test
    void reloadTakesTheNewConfigToTheNextUse() throws Exception {
        server.type("Admin /vape give Admin swift");
        // The config file already sits in the data folder after start, so this edits that copy;
        // the level goes from 1 to 3 and stays unseen until the reload below.
        server.config("effect-level: 1", "effect-level: 3");

        assertTrue(server.type("Admin /vape reload").contains("[Admin] Config reloaded!\n"));
        // The amplifier printed is the configured effect-level as is, so 3 in the config shows as
        // "amplifier 3".
        assertTrue(server.type("Admin right-click").contains("[Admin] effect SPEED amplifier 3 for 200 ticks\n"));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '=', value = {
        "vape list = You cannot run this command in console.",
        "deny Steve vape.command; Steve /vape give Steve swift = [Steve] No permissions. <vape.command>",
        "Steve /vape = [Steve] » Invalid Usage. /vape help",
        "Admin /vape give Steve = [Admin] » Invalid Usage. /vape help",
        "Steve /vape give Steve swift = [Steve]  No permissions <vape.spawn>",
        "Admin /vape give Alex swift = [Admin] Player not found.",
        "Admin /vape give Steve mango = [Admin] » Flavor not found. /vape list"})
    void refusesAndGivesNothing(String lines, String refusal) throws Exception {
        // One case can type several lines joined by "; ", e.g. "deny Steve vape.command" and then
        // the command.
        String shown = server.type(lines.split("; "));

        assertTrue(shown.contains(refusal + "\n"), shown);
        assertFalse(shown.contains("inventory +"), shown);
    }
}
