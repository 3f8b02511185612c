package me.miritec.extrememinecraft;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

import standin.StandInServer;

/**
 * The plugin enabled once for the whole test run, as the stand-in
 * server enables it from plugin.yml, and its console.
 */
public final class Host {

    /**
     * Built once per JVM, so every test class shares this server, its clock and the plugin; tests
     * stay apart only through fresh players.
     */
    public static final Server SERVER = start();
    private static int players;

    private static Server start() {
        try {
            StandInServer.enable(Host.class.getResourceAsStream("/plugin.yml"), Host.class.getClassLoader());
            return Bukkit.getServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs console commands and returns what they printed. */
    public static String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) StandInServer.run(line);
        } finally {
            // Restored in finally, so a throwing command can't leave the output captured.
            System.setOut(console);
        }
        return printed.toString();
    }

    /** A fresh survival player alone at its own spot of "world": x 64 0, x a multiple of 1000. */
    public static Player join() {
        // Pre-increment makes the first player P1 at x 1000; spots 1000 blocks apart keep each
        // test's lava and mobs away from other players.
        String name = "P" + ++players;
        run("join " + name, name + " move " + players * 1000 + " 64 0");
        return SERVER.getPlayerExact(name);
    }

    /** The x of the player's spot. */
    public static int x(Player player) {
        return player.getLocation().getBlockX();
    }

    /** How many printed lines show the player a title or message that ends with the text. */
    public static long shown(String printed, Player player, String text) {
        // The trailing space keeps P1 from matching P10's lines, and the console's "> " echo of
        // each command never matches.
        return printed.lines().filter(line -> line.startsWith(player.getName() + " ") && line.endsWith(text)).count();
    }
}
