/*
 * Drives the plugin through the stub server. Before each test it resets the static settings and
 * warning map, installs a fresh Server and enables a new plugin instance. Each test then fires
 * damage and move events through the plugin manager and checks cancellation, kick messages, bans
 * and spawned entities. Test players are anonymous subclasses whose kickPlayer records the message
 * instead of printing it.
 */
package xyz.evteza.anvilac;

import static org.junit.Assert.*;
import static xyz.evteza.anvilac.AnvilACMain.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class AnvilACTest {
	/**
	 * JUnit makes a new instance for each test method, so this world and the kick list start empty
	 * in every test.
	 */
	private final World world = new World();
	private final List<String> kicks = new ArrayList<>();

	@Before
	public void enable() {
		playerWarnings.clear();
		// These are statics, so a value one test sets, such as cannotKA false, would otherwise
		// leak into the next test.
		cannotReach = cannotFly = cannotKA = true;
		// A new Server brings an empty listener list and ban list; reusing one would register the
		// listeners again and fire each event twice.
		Bukkit.setServer(new Server());
		new AnvilACMain().onEnable();
	}

	private Player player(String name, double y) {
		return new Player(name, new Location(world, 0, y, 0)) {
			@Override
			public void kickPlayer(String message) { kicks.add(message); }
		};
	}

	private boolean hit(Entity damager, Entity victim) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim);
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private boolean hit(Entity damager, double victimX) {
		return hit(damager, new Entity(new Location(world, victimX, 70, 0)));
	}

	/**
	 * The stub move event does not move anyone, so teleport applies each step.
	 */
	private void move(Player player, double dx, int times) {
		for(int i = 0; i < times; i++) {
			Location from = player.getLocation();
			Location to = new Location(world, from.getX() + dx, from.getY(), 0);
			Bukkit.getServer().getPluginManager().callEvent(new PlayerMoveEvent(player, from, to));
			player.teleport(to);
		}
	}

	@Test
	public void reach() {
		Player player = player("reacher", 70);
		assertFalse(hit(player, 2.9));
		assertFalse(playerWarnings.containsKey("reacher"));
		// A hit at exactly reachDistance, 3, is already cancelled, yet the first kick is expected
		// only after five such hits and one more.
		for(int i = 0; i < 5; i++) {
			assertTrue(hit(player, reachDistance));
		}
		assertTrue(kicks.isEmpty());
		assertTrue(hit(player, 4));
		assertEquals(illegalKick + " : AttackDistance Check Failed", kicks.get(0));
		assertTrue(hit(player, 4));
		assertEquals(2, kicks.size());
		assertFalse(hit(new Entity(player.getLocation()), 4));
		cannotReach = false;
		assertFalse(hit(player, 4));
	}

	@Test
	public void fly() {
		Player elytra = player("elytra", 70);
		elytra.getInventory().setChestplate(new ItemStack(Material.ELYTRA));
		move(elytra, 1, 1);
		move(player("column", 70), 0.5, 1);
		move(player("low", 67), 1, 1);
		move(new Player("creative", new Location(world, 0, 70, 0)) {
			@Override
			public GameMode getGameMode() { return GameMode.CREATIVE; }
		}, 1, 1);
		move(new Player("op", new Location(world, 0, 70, 0)) {
			@Override
			public boolean isOp() { return true; }
		}, 1, 1);
		cannotFly = false;
		move(player("off", 70), 1, 1);
		assertTrue(playerWarnings.isEmpty());

		cannotFly = true;
		Player flyer = player("flyer", 70);
		// Ninety-nine steps leave no kick and the hundredth kicks; this repeats, and the third
		// hundredth step bans.
		move(flyer, 1, 99);
		assertTrue(kicks.isEmpty());
		move(flyer, 1, 1);
		assertEquals(illegalKick + " : AboveAir check failed", kicks.get(0));
		move(flyer, 1, 99);
		assertEquals(1, kicks.size());
		move(flyer, 1, 1);
		assertEquals(2, kicks.size());
		move(flyer, 1, 99);
		BanList bans = Bukkit.getBanList(BanList.Type.NAME);
		assertFalse(bans.isBanned("flyer"));
		move(flyer, 1, 1);
		assertTrue(bans.isBanned("flyer"));
		// After switching to the versioned CraftServer stub and enabling again, the elytra wearer
		// who passed before now gets a warning.
		Bukkit.setServer(new org.bukkit.craftbukkit.v1_8_R3.CraftServer());
		new AnvilACMain().onEnable();
		move(elytra, 1, 1);
		assertTrue(playerWarnings.containsKey("elytra"));
	}

	@Test
	public void killAura() {
		Player player = player("aura", 70);
		cannotKA = false;
		for(int i = 0; i < 200; i++) {
			hit(player, 1);
		}
		assertTrue(world.getEntities().isEmpty());
		cannotKA = true;
		for(int i = 0; i < 200; i++) {
			hit(player, 1);
		}
		// Victims built by hit never enter the world, so this one entity is the spawned pig,
		// expected at x -2 and removed once hit.
		assertEquals(1, world.getEntities().size());
		Entity pig = world.getEntities().get(0);
		assertEquals("ka pig", pig.getCustomName());
		assertEquals(-2, pig.getLocation().getX(), 0);
		hit(player, pig);
		assertEquals(illegalKick + " : KillAura Check Failed", kicks.get(0));
		assertFalse(world.getEntities().contains(pig));
	}
}
