/*
 * Lets server operators punish a named online player through the punish or p command. onCommand
 * checks the arguments and the sender's op status, stores the health the player should end on in
 * HealthTarget, switches them to survival, then dispatches on the first argument to one punishment
 * method. Each punishment method looks the player up again by the second argument, applies its
 * effect and, in most cases, records a numeric code for the punishment in BeingPunished. Both maps
 * are public and static, so they are shared across the plugin's classes and outlive any single
 * command.
 */
package sss.RjSowden.Fall;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.plugin.java.JavaPlugin;

public class Fall extends JavaPlugin {
	boolean lethal;
	public static Player falling;
	Logger log = Logger.getLogger("Minecraft");
	public void onDisable() {
		log.info("[Punishmental]: COMMANDS DISABLED");
	}
	/**
	 * Maps each punished player to a code for the punishment applied: 0 end, 1 fall, 2 infall, 3
	 * creeper, 4 hounds, 6 strike or burn, 7 void, 8 invoid. Code 5 is never written here, and a
	 * later punishment overwrites the earlier code.
	 */
	public static HashMap<Player, Integer> BeingPunished=new HashMap<Player, Integer>();
	/**
	 * Health each player should be left on after a strike, written by onCommand before every
	 * dispatch; 0 means the punishment is meant to kill.
	 */
	public static HashMap<Player, Integer> HealthTarget=new HashMap<Player, Integer>();
	public static Creeper cchasing;
	public static Wolf wchasing;
	public void onEnable() {
		// Both listeners are registered with this plugin instance, so they are only active while
		// the plugin is enabled.
		getServer().getPluginManager().registerEvents(new FallPlayerListener(), this);
		getServer().getPluginManager().registerEvents(new FallEntityListener(), this);
		log.info("[Punishmental]: Commands READY");
	}
	public void ExecuteFall(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". You Must Fall");
		subject.chat("ARRRRRRRRRRRRGGGGGGHHHHHH...");
		Location l = subject.getLocation();
		// Only the height changes; x, z, world and facing are kept, so the player drops straight
		// down from y 220 at their current column.
		l.setY(220);
		BeingPunished.put(subject, 1);
		subject.teleport(l);
		sender.sendMessage("§2Punishment Dispensed Successfuly");
		}
	public void ExecuteWeb(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". Go Spiderman");
		subject.chat(ChatColor.YELLOW+"*does ninja moves in front of face to avoid spider webs*");
		Location l = subject.getLocation();
			// Moves the start corner two blocks down in every axis, so the cube below covers x-2
			// to x+1, y-2 to y+1 and z-2 to z+1 around the player.
			l.setX(l.getX()-2);
			l.setY(l.getY()-2);
			l.setZ(l.getZ()-2);
			// 30 is the cobweb block id
			int i=0;
			// Each pass fills a 4 by 4 slice in the X-Y plane, row by row from the bottom up, then
			// steps one block along Z; four passes give a 4x4x4 cube of 64 cobweb blocks.
			while (i<4) {
				i++;
				//row 1
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				//row 2
				l.setX(l.getX()-3);
				l.setY(l.getY()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				//row3
				l.setX(l.getX()-3);
				l.setY(l.getY()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				//row 4
				l.setX(l.getX()-3);
				l.setY(l.getY()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				l.setX(l.getX()+1);
				subject.getWorld().getBlockAt(l).setTypeId(30);
				// After row 4 the cursor sits at X+3 and Y+3 from the slice start, so subtracting
				// 3 from each returns it to the start corner before the Z step, e.g. x 10 goes 10,
				// 11, 12, 13, then back to 10.
				l.setX(l.getX()-3);
				l.setY(l.getY()-3);
				l.setZ(l.getZ()+1);
			}
	}
	public void ExecuteExplode(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". That isn't good.");
		// The explosion is centred on the block coordinates of the player's feet rather than their
		// exact position; 4F is the blast power.
		subject.getWorld().createExplosion(subject.getLocation().getBlockX(), subject.getLocation().getBlockY(), subject.getLocation().getBlockZ(), 4F);
		sender.sendMessage("§2Punishment Dispensed Successfuly");
	}
	public void ExecuteEnd(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". *Screaming*");
		// Health 0 kills the player outright, whatever damage amount was given.
		subject.setHealth(0);
		BeingPunished.put(subject, 0);
	}
	
	public void ExecuteCreeper(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". SSSSSSSSSSSSSSSSS");
		Creeper cchasing = (Creeper) subject.getWorld().spawnCreature(subject.getLocation(), EntityType.CREEPER);
		// A powered creeper is the charged variant, whose explosion is stronger than a normal
		// creeper's.
		cchasing.setPowered(true);
		BeingPunished.put(subject, 3);
		sender.sendMessage("§2Punishment Dispensed Successfuly");
	}
	
	public void ExecuteStrike(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". You must be struck down");
		// Lightning is struck first, then health is set directly to the stored target, so the
		// final health comes from HealthTarget rather than from the strike's damage, e.g. 20
		// health with damage 5 ends on 15.
		subject.getWorld().strikeLightning(subject.getLocation());
		sender.sendMessage("§2Punishment Dispensed Successfuly");
		// Relies on onCommand having put a value for this player before dispatch; the lookup
		// returns an Integer that is unboxed here.
		subject.setHealth(HealthTarget.get(subject));
		BeingPunished.put(subject, 6);
	}
	public void ExecuteInfall(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". You Must Fall");
		subject.chat("ARRRRRRRRRRRRGGGGGGHHHHHH...");
		Location l = subject.getLocation();
		// Same teleport as ExecuteFall; only the recorded code differs (2 instead of 1).
		l.setY(220);
		BeingPunished.put(subject, 2);
		subject.teleport(l);
		sender.sendMessage("§2Punishment Dispensed Successfuly");
		}
	public void ExecuteIgnite(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". You must burn");
		// Fire ticks count game ticks; at 20 ticks per second, 99999 keeps the player burning for
		// roughly 83 minutes unless it is put out.
		subject.setFireTicks(99999);
		BeingPunished.put(subject, 6);
		sender.sendMessage("§2Punishment Dispensed Successfuly");
		}
	public void ExecuteVoid(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		Location l = subject.getLocation();
		// y -10 is below the bottom of the world. Unlike most punishments, neither void variant
		// messages the player or the sender.
		l.setY(-10);
		subject.teleport(l);
		BeingPunished.put(subject, 7);
	}
	public void ExecuteInVoid(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		Location l = subject.getLocation();
		l.setY(-10);
		subject.teleport(l);
		// Identical to ExecuteVoid except for the recorded code, 8 instead of 7.
		BeingPunished.put(subject, 8);
	}
	public void ReleaseTheHounds(CommandSender sender, String[] args) { 
		Player subject = getServer().getPlayer(args[1]);
		subject.sendMessage("§cYou have displeased "+sender.getName()+". RELEASE THE HOUNDS!!");
		Wolf wchasing = (Wolf) subject.getWorld().spawnCreature(subject.getLocation(), EntityType.WOLF);
		// An angry wolf given the player as its target attacks them; only one wolf is spawned.
		wchasing.setAngry(true);
		wchasing.setTarget(subject);
		sender.sendMessage("§2Hound Released");
		BeingPunished.put(subject, 4);
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Handles both the punish command and its p alias; anything else returns false.
		if ((cmd.getName().equalsIgnoreCase("punish")) | (cmd.getName().equalsIgnoreCase("p"))) {
			// With no player name there is nothing to punish, so the list of punishments is shown
			// and false is returned.
			if (args.length < 2) {
				sender.sendMessage("§e### Northwind Labs - Bukkit Plugins ###");
				sender.sendMessage("§e"+"     Currently installed Punishments:");
				sender.sendMessage("§e"+"	Fall: Drops Player from block 200");
				sender.sendMessage("§e"+"	InFall: Makes the player fall continueously until you END them");
				sender.sendMessage("§e"+"	Explode: Causes and explosion at the players position");
				sender.sendMessage("§e"+"	Strike: Hits player with lightning");
				sender.sendMessage("§e"+"	Hounds: Releases a wolf at the players location");
				sender.sendMessage("§e"+"	Burn: Sets the player on fire");
				sender.sendMessage("§e"+"	End: Kills the player");
				sender.sendMessage("§e"+"	Creeper: Spawns a creeper next to them");
				sender.sendMessage("§e"+"	Void: Transports the player to the void");
				sender.sendMessage("§e"+"	InVoid: Spawns and respawns in the void until you END them");
				sender.sendMessage("§e"+"	Web: Surrounds the player in blocks of web");
				return false;
			}
			//AdminCheck
			if (sender.getName() == null) {
					sender.sendMessage("ERROR! You are not a real person. This command is not usable in the bukkit terminal");
					return false;
			}
			// Only ops get past this point; everyone else is refused before any player lookup or
			// state change.
			if (! (sender.isOp())) {
				sender.sendMessage("ERROR! You are not an op. Access to this function, denied");
				return false;
			}
			try {
				// With exactly two arguments no damage was given, so the target health is 0 and
				// the punishment is lethal. getPlayer gives null for a name not online, and the
				// setGameMode call then fails and lands in the catch below.
				if (args.length == 2) {
					sender.sendMessage("§e"+"Damage not specified. Punishments will kill player");
					Player subject = getServer().getPlayer(args[1]);
					HealthTarget.put(subject, 0);

					getServer().getPlayer(args[1]).setGameMode(GameMode.SURVIVAL);
					}	
				else {
					 // A third argument is the damage to deal. The target is current health minus
					 // damage, floored at 0, e.g. 20 health with damage 5 gives 15, with damage 25
					 // gives 0.
					 int tempHP=Integer.parseInt(args[2]);
					 if (tempHP>0) {
						 Player subject = getServer().getPlayer(args[1]);
						 tempHP=(subject.getHealth())-tempHP;
						 if (tempHP<1) tempHP=0;
						 HealthTarget.put(subject, tempHP);
						 getServer().getPlayer(args[1]).setGameMode(GameMode.SURVIVAL);
						 sender.sendMessage("§e"+"Player will be on at least "+ HealthTarget.get(subject)+" hp after punishment" );
						}
					 else throw new NumberFormatException(args[2]);
					}
				
				}
				catch (Throwable t)  {
					sender.sendMessage("§e### Northwind Labs - Bukkit Plugins ###");
					if (args.length == 2) {
						sender.sendMessage("§e"+"Error!");
						sender.sendMessage("§e"+"The player "+args[1]+" was not found");
						sender.sendMessage("§e"+"Check the player is spelt correctly, and that argument three was a number");
					} else {
						sender.sendMessage("§e"+"Error! EITHER");
						sender.sendMessage("§e"+"The player "+args[1]+" was not found");
						sender.sendMessage("§e"+"The amount of damage ("+args[2]+") was not a number OR");
						sender.sendMessage("§e"+"Check the player is spelt correctly, and that argument three was a number");
					}
				return true;
				}
			// Punishment names are matched case-insensitively; each match runs its method and
			// returns true.
			if (args[0].equalsIgnoreCase("fall")) {
				this.ExecuteFall(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("web")) {
				this.ExecuteWeb(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("explode")) {
				this.ExecuteExplode(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("strike")) {
				this.ExecuteStrike(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("hounds")) {
				this.ReleaseTheHounds(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("burn")) {
				this.ExecuteIgnite(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("end")) {
				this.ExecuteEnd(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("creeper")) {
				this.ExecuteCreeper(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("infall")) {
				this.ExecuteInfall(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("void")) {
				this.ExecuteVoid(sender, args);
				return true;
			}
			if (args[0].equalsIgnoreCase("invoid")) {
				this.ExecuteInVoid(sender, args);
				return true;
			}
		// Reached only when the first argument names no known punishment; the list is shown again
		// and false is returned.
		sender.sendMessage("§e### Northwind Labs - Bukkit Plugins ###");
		sender.sendMessage("§e"+" ERROR found whilst using the punish command");
		sender.sendMessage("§e"+"   Unknown Punishment Type");
		sender.sendMessage("§e"+"     Currently installed Punishments:");
		sender.sendMessage("§e"+"	Fall: Drops Player from block 200");
		sender.sendMessage("§e"+"	InFall: Makes the player fall continueously until you END them");
		sender.sendMessage("§e"+"	Explode: Causes and explosion at the players position");
		sender.sendMessage("§e"+"	Strike: Hits player with lightning");
		sender.sendMessage("§e"+"	Hounds: Releases 3 Immortal Wolves at the players location");
		sender.sendMessage("§e"+"	Burn: Sets the player on fire");
		sender.sendMessage("§e"+"	End: Kills the player");
		sender.sendMessage("§e"+"	Creeper: Spawns a creeper next to them");
		sender.sendMessage("§e"+"	Void: Transports the player to the void");
		sender.sendMessage("§e"+"	InVoid: Spawns and respawns in the void until you END them");
		sender.sendMessage("§e"+"	Web: Surrounds the player in blocks of web");
		return false; 
			
		 	}
		else {return false;}
	 
	  }
	}
