/*
 * Stand-in for a Minecraft server, not part of the Bukkit API: loads the plugin that a jar's plugin.yml names,
 * enables it, then runs console commands from standard input until "stop" or the end of input.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        JavaPlugin plugin;
        try (JarFile jar = new JarFile(args[0])) {
            URLClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()});
            plugin = enable(jar.getInputStream(jar.getEntry("plugin.yml")), loader);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            run(line);
        }
        plugin.onDisable();
    }

    /** Starts the server, then creates and enables the plugin class that plugin.yml names as main. */
    public static JavaPlugin enable(InputStream pluginYml, ClassLoader loader) throws Exception {
        Bukkit.setServer(new Server());
        String main = new String(pluginYml.readAllBytes(), StandardCharsets.UTF_8).lines()
                .filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        // onLoad is never called before onEnable here, unlike Bukkit, which loads each plugin
        // before enabling it.
        plugin.onEnable();
        return plugin;
    }

    /** Runs one console command; one that can't run prints a line that says why, and the console goes on. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) return;
        System.out.println("> " + line.trim());
        try {
            command(Bukkit.getServer(), words);
        } catch (RuntimeException e) {
            System.out.println("Cannot run '" + line.trim() + "': " + e.getMessage());
        }
    }

    private static void command(Server server, String[] words) {
        switch (words[0]) {
            case "join" -> new Player(words[1], new Location(world(server, "world"), 0, 64, 0));
            case "setblock" -> world(server, words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                    Integer.parseInt(words[4])).setType(Material.valueOf(words[5]));
            case "summon" -> {
                World world = world(server, words[1]);
                world.spawnEntity(location(world, words, 3), EntityType.valueOf(words[2]));
            }
            case "wait" -> server.getScheduler().tick(Long.parseLong(words[1]));
            default -> {
                Player player = server.getPlayerExact(words[0]);
                if (player == null) throw new IllegalArgumentException("no command or player named " + words[0]);
                playerCommand(server.getPluginManager(), player, words);
            }
        }
    }

    private static void playerCommand(PluginManager events, Player player, String[] words) {
        switch (words[1]) {
            case "move" -> {
                Location to = location(words.length > 5 ? world(Bukkit.getServer(), words[5]) : player.getWorld(), words, 2);
                events.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
                // The player is moved to the parsed location whatever the handlers did; Bukkit
                // instead honours a cancelled PlayerMoveEvent and any destination set with setTo.
                player.teleport(to);
            }
            case "gamemode" -> player.setGameMode(GameMode.valueOf(words[2]));
            case "weather" -> player.setPlayerWeather(WeatherType.valueOf(words[2]));
            case "hold" -> player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
            case "wear" -> player.getInventory().setArmorContents(Arrays.stream(words, 2, words.length)
                    .filter(word -> !word.equals("none")).map(word -> new ItemStack(Material.valueOf(word))).toArray(ItemStack[]::new));
            case "damage" -> player.damage(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[2]),
                    Double.parseDouble(words[3])));
            case "eat" -> {
                Material item = Material.valueOf(words[2]);
                // Milk clears effects even if a handler cancels this event, whereas Bukkit
                // consumes nothing when PlayerItemConsumeEvent is cancelled.
                events.callEvent(new PlayerItemConsumeEvent(player, new ItemStack(item)));
                // Drinking milk clears every effect, as in the game
                if (item == Material.MILK_BUCKET)
                    for (PotionEffect effect : List.copyOf(player.getActivePotionEffects())) player.removePotionEffect(effect.getType());
            }
            case "break" -> {
                BlockBreakEvent event = new BlockBreakEvent(player.getWorld().getBlockAt(Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Integer.parseInt(words[4])), player);
                events.callEvent(event);
                // The block simply becomes air and no items drop, unlike a block broken in
                // survival mode in the game.
                if (!event.isCancelled()) event.getBlock().setType(Material.AIR);
            }
            case "status" -> System.out.println(player.getName() + " health=" + player.getHealth() + "/" + player.getMaxHealth()
                    + " walk=" + player.getWalkSpeed() + " fire=" + player.getFireTicks() + " mode=" + player.getGameMode()
                    + " weather=" + player.getPlayerWeather() + " effects=" + player.getActivePotionEffects());
            case "quit" -> {
                events.callEvent(new PlayerQuitEvent(player));
                player.remove();
            }
            default -> throw new IllegalArgumentException("no command named " + words[1]);
        }
    }

    private static World world(Server server, String name) {
        World world = server.getWorld(name);
        if (world == null) throw new IllegalArgumentException("no world named " + name);
        return world;
    }

    private static Location location(World world, String[] words, int first) {
        return new Location(world, Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
    }
}
