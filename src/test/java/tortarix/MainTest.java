package tortarix;

import static org.bukkit.ChatColor.YELLOW;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest
{
  World world = new World();
  Player alice = join("Alice", true, 10);
  Player bob = join("Bob", false, 20);
  
  /**
   * The static map outlives each test, but putting under the same name, matched ignoring case,
   * replaces the player an earlier test left there.
   */
  Player join(String name, boolean op, int x)
  {
    Player p = new Player(name, op, new Location(world, x, 64, 0));
    Bukkit.online.put(name, p);
    return p;
  }
  
  boolean kj(CommandSender sender, String... args)
  {
    return new Main().onCommand(sender, new Command("kj"), "kj", args);
  }
  
  /**
   * Each side must get exactly one yellow line; e.g. kill("ignite", "ignited") expects "You have
   * ignited Bob" for Alice and "You have been ignited by Alice" for Bob.
   */
  void kill(String type, String done)
  {
    assertTrue(kj(alice, type, "Bob"));
    assertEquals(List.of(YELLOW + "You have " + done + " Bob"), alice.messages);
    assertEquals(List.of(YELLOW + "You have been " + done + " by Alice"), bob.messages);
  }
  
  @Test
  public void serverLoadsMainFromPluginYmlAndLogsEnableAndDisable()
    throws Exception
  {
    Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    assertNotNull(((Map<String, Map<String, String>>)yml.get("commands")).get("kj").get("usage"));
    JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
    List<String> lines = new ArrayList<>();
    // Collects the raw text of each record logged to the Minecraft logger; this handler is never
    // removed from that shared logger.
    Logger.getLogger("Minecraft").addHandler(new Handler()
    {
      public void publish(LogRecord r)
      {
        lines.add(r.getMessage());
      }
      
      public void flush()
      {
      }
      
      public void close()
      {
      }
    });
    plugin.onEnable();
    plugin.onDisable();
    assertEquals(List.of("Tortarix 0.7b by mossbeard has been enabled!", "Tortarix has been disabled."), lines);
  }
  
  @Test
  public void help()
  {
    assertTrue(kj(alice));
    assertTrue(kj(alice, "help"));
    assertEquals(26, alice.messages.size());
    assertTrue(alice.messages.get(0).contains("Kill Joy 0.7b Help"));
    // Calling with no arguments and calling with help must each print the same 13 lines.
    assertEquals(alice.messages.subList(0, 13), alice.messages.subList(13, 26));
  }
  
  @Test
  public void explode()
  {
    assertFalse(kj(alice, "explode"));
    assertFalse(kj(alice, "explode", "Nobody"));
    kill("explode", "exploded");
    // The blast is at Bob's x of 20, not at Alice's x of 10.
    assertEquals(List.of("explosion at 20.0 64.0 0.0 power 4.0"), world.explosions);
    assertEquals(0, bob.health, 0);
  }
  
  @Test
  public void safeexplode()
  {
    kill("safeexplode", "safely exploded");
    assertEquals(List.of("explosion at 20.0 64.0 0.0 power 0.0"), world.explosions);
    assertEquals(0, bob.health, 0);
  }
  
  @Test
  public void ignite()
  {
    kill("ignite", "ignited");
    assertEquals(10000, bob.fireTicks);
  }
  
  @Test
  public void cacti()
  {
    kill("cacti", "cactied");
    assertEquals(81, world.getBlockAt(bob.getLocation()).typeId);
    assertEquals(0, bob.foodLevel);
    assertEquals(0, bob.health, 0);
  }
  
  @Test
  public void sand()
  {
    kill("sand", "sanded");
    // Three blocks at Bob's x and z, from his y of 64 through 66.
    for (int y = 64; y < 67; y++) {
      assertEquals(12, world.getBlockAt(new Location(world, 20, y, 0)).typeId);
    }
    assertEquals(0, bob.health, 0);
  }
  
  @Test
  public void suicide()
  {
    assertTrue(kj(alice, "suicide"));
    assertEquals(0, alice.health, 0);
    // Bob sent nothing, so this first line reaching him shows the message went to every online
    // player.
    assertEquals(YELLOW + "Alice is no more.", bob.messages.get(0));
    assertTrue(alice.messages.contains(YELLOW + "Alice is no more."));
  }
  
  @Test
  public void refusals()
  {
    CommandSender console = new CommandSender("console", true);
    kj(console, "help");
    assertEquals(List.of("This command cannot be ran by Console"), console.messages);
    // Carol is a non-op who never joined the online map; the call must return false and leave
    // Bob's health at 20.
    assertFalse(kj(new Player("Carol", false, new Location(world, 0, 64, 0)), "explode", "Bob"));
    assertEquals(20, bob.health, 0);
    assertFalse(kj(alice, "hug", "Bob"));
  }
}
